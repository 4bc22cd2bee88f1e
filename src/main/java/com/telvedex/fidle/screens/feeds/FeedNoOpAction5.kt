/*
 * A () -> Unit whose invocation has no effect at all.
 */
package com.telvedex.fidle.screens.feeds

class FeedNoOpAction5 : () -> Unit {
    override fun invoke() {}
}
