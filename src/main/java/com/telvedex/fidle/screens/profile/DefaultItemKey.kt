/*
 * Item key function that gives every item a null key.
 */
package com.telvedex.fidle.screens.profile

internal object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
