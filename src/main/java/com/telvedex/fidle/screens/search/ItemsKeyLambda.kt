/*
 * Maps a list index to a key by applying key to that item.
 */
package com.telvedex.fidle.screens.search

class ItemsKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
