/*
 * Key function that maps every item, including null, to a null key.
 */
package com.telvedex.fidle.screens.search

object StaggeredGridNoKey : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
