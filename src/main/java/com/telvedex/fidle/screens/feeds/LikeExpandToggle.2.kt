/*
 * Click handler that flips the shared like-expand flag between shown and hidden.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

internal class LikeExpandToggle(
    private val likeExpandState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        likeExpandState.value = !likeExpandState.value
    }
}
