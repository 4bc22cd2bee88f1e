/*
 * Maps a grid index to the content type of the item at that index.
 */
package com.telvedex.fidle.screens.post

class ContentTypeItem29(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
