/*
 * A lookup that returns null for any item it is given.
 */
package com.telvedex.fidle.screens.post

private object ItemTypeDefault : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
