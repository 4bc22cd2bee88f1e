/*
 * Lets a key function that takes an item be used where the key is looked up by list index; an
 * index outside items throws.
 */
package com.telvedex.fidle.navigation

// Maps a list index to the key of the item at that index
private class IndexedItemKey<T>(
    private val key: ((item: T) -> Any),
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
