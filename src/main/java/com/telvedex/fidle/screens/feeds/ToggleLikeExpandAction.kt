/*
 * Flips a shared boolean state on each call, so two calls restore the original value.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

internal class ToggleLikeExpandAction(
    private val likeExpandState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        likeExpandState.value = !likeExpandState.value
    }
}
