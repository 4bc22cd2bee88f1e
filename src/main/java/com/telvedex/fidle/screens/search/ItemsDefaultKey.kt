/*
 * A key function that ignores its argument and always returns null.
 */
package com.telvedex.fidle.screens.search

object ItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
