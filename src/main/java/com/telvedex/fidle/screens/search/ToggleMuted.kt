/*
 * Click handler that flips the shared muted flag on each call, from true to false and back.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState

class ToggleMuted(
    private val mutedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        mutedState.value = !mutedState.value
    }
}
