/*
 * A content-type function that returns null for every item, whatever the item is.
 */
package com.telvedex.fidle.screens.post

object NullContentType31 : (Any) -> Nothing? {
    override operator fun invoke(it: Any): Nothing? = null
}
