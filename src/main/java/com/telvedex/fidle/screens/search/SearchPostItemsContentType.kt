/*
 * Index-based adapter for a per-item content-type function that reads the list captured at
 * construction, so indexes must be within its bounds.
 */
package com.telvedex.fidle.screens.search

// Maps a list position to the content type of the item at that position.
private class SearchPostItemsContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int) = contentType(items[index])
}
