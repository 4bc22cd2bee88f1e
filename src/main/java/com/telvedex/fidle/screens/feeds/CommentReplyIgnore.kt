/*
 * Shared (Boolean) -> Unit handler that ignores its argument and does nothing.
 */
package com.telvedex.fidle.screens.feeds

object CommentReplyIgnore : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }
}
