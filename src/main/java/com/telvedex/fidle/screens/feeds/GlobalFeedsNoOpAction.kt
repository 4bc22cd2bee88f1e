/*
 * A one-argument String callback that does nothing.
 */
package com.telvedex.fidle.screens.feeds


object GlobalFeedsNoOpAction : (String) -> Unit {
    override fun invoke(it: String) {
        // Ignores the given value
    }
}
