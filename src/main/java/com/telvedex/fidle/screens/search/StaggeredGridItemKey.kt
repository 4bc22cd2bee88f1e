/*
 * Turns a per-item key function into a per-index one by looking up that index in items.
 */
package com.telvedex.fidle.screens.search

class StaggeredGridItemKey(private val key: (item: Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
