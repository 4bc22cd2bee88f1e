/*
 * Turns a per-item key function into an index-to-key function over a fixed list, and an
 * out-of-range index throws.
 */
package com.telvedex.fidle.screens.feeds

// Maps an item index to the key of the item at that index.
internal class ItemKey(val key: (Any?) -> Any, val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
