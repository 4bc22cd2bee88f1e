/*
 * Maps a grid index to the key that the key lambda gives for that item.
 */
package com.telvedex.fidle.screens.post

class KeyItem37(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = key.invoke(items[index])
}
