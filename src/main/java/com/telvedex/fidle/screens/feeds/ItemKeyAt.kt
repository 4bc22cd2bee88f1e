/*
 * Turns a per-string key function into a lookup by index over items; an index outside items
 * throws.
 */
package com.telvedex.fidle.screens.feeds

class ItemKeyAt(private val key: (String) -> Any, private val items: List<String>) : (Int) -> Any? {

    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
