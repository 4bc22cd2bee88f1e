/*
 * Same as CommentLikeClick: runs the like callback when non-null, then sets checkedState to true
 * in every case.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

class ReplyLikeClick(
    private val likeOnclick: (() -> Unit)?,
    private val checkedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        likeOnclick?.invoke()
        checkedState.value = true
    }
}
