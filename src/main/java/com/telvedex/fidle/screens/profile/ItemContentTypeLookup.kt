/*
 * Maps a list index to its item, then to that item's content type.
 */
package com.telvedex.fidle.screens.profile

internal class ItemContentTypeLookup(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
