/*
 * Shared (Boolean) -> Unit that ignores its flag, the same no-op shape as CommentReplyIgnore.
 */
package com.telvedex.fidle.screens.feeds

object ReplyIgnore : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }
}
