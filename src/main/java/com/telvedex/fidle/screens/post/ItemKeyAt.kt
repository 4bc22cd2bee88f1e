/*
 * Maps an index to a key by applying key to items[index].
 */
package com.telvedex.fidle.screens.post

internal class ItemKeyAt(val key: (Any?) -> Any, val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
