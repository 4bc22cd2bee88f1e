/*
 * Runs the optional like callback and then sets the shared plus1 state to 1.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

class LikeClickAction(
    private val likeOnclick: (() -> Unit)?,
    private val plus1: MutableState<Int>,
) : () -> Unit {

    override fun invoke() {
        likeOnclick?.invoke()
        // This runs even when the callback is null, and repeated taps leave the value at 1.
        plus1.value = 1
    }
}
