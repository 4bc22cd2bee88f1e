/*
 * A (String) -> Unit that ignores its id argument and does nothing.
 */
package com.telvedex.fidle.screens.feeds

class FeedNoOpStringCallback3 : (String) -> Unit {
    override fun invoke(id: String) {}
}
