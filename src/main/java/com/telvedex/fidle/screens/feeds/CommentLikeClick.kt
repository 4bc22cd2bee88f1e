/*
 * Runs the optional like callback if present, then always sets checkedState to true, even when the
 * callback is null.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

class CommentLikeClick(
    private val likeOnclick: (() -> Unit)?,
    private val checkedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        likeOnclick?.invoke()
        checkedState.value = true
    }
}
