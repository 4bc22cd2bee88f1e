/*
 * Maps a list index to the key computed for the item at that position, and indices out of range
 * throw.
 */
package com.telvedex.fidle.screens.profile

class ItemKeyLookup(private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
