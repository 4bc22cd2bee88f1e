/*
 * Maps a list index to its item, then to that item's key.
 */
package com.telvedex.fidle.screens.profile

internal class ItemKeyLookup(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
