/*
 * Turns a per-string content-type function into a lookup by index over items; an index outside
 * items throws.
 */
package com.telvedex.fidle.screens.feeds

class ItemContentTypeAt(
    private val contentType: (String) -> Any?,
    private val items: List<String>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
