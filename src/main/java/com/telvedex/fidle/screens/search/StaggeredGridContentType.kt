/*
 * Converts a per-item content-type function into an index-based one by reading the item at that
 * index.
 */
package com.telvedex.fidle.screens.search

class StaggeredGridContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
