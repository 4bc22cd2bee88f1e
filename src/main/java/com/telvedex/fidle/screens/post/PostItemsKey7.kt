/*
 * Applies key to items[index], giving that item's key for an index.
 */
package com.telvedex.fidle.screens.post

class PostItemsKey7(private val key: (Any?) -> Any?, private val items: List<Any?>): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
