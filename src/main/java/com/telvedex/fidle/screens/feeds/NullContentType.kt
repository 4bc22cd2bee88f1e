/*
 * Content-type function that returns null for any item it receives.
 */
package com.telvedex.fidle.screens.feeds

object NullContentType : (Any) -> Any?{
    override fun invoke(item: Any): Any? {
        return null
    }
}
