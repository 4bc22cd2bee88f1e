/*
 * Wraps an optional reply callback as a non-null click handler that does nothing when null.
 */
package com.telvedex.fidle.screens.feeds

class FeedsItemNewReplyClick(
    private val replyOnclick:  (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        replyOnclick?.invoke()
    }
}
