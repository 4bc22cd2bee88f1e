/*
 * Adapts a per-item key function to lookup by index, and an index outside items throws.
 */
package com.telvedex.fidle.screens.search

// Maps a list position to the key of the item at that position.
private class SearchPostItemsKey(private val key: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {

    override fun invoke(index: Int) = key(items[index])
}
