/*
 * Key function that returns null for every item, whatever it is.
 */
package com.telvedex.fidle.screens.feeds

internal object NullItemKey : (Any?) -> Void? {
    override fun invoke(item: Any?) = null
}
