/*
 * Key selector that returns null for every item, whatever it is.
 */
package com.telvedex.fidle.screens.profile

private object Profile2DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
