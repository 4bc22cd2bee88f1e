/*
 * Click handler that flips the shared expand flag on each call, opening or closing the reaction
 * picker.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState

class ToggleLikeExpand(
    private val likeExpandState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        likeExpandState.value = !likeExpandState.value
    }
}
