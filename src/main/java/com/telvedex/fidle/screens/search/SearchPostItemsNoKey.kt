/*
 * Key function that returns null for any item, so no explicit key is given.
 */
package com.telvedex.fidle.screens.search

private object SearchPostItemsNoKey :
    (Any?) -> Nothing? {

    override fun invoke(any: Any?): Nothing? = null
}
