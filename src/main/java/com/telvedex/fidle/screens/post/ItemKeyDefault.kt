/*
 * A key lookup that returns null for every item.
 */
package com.telvedex.fidle.screens.post

private object ItemKeyDefault : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
