/*
 * Key function that ignores its item and always returns null.
 */
package com.telvedex.fidle.screens.profile

class NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
