/*
 * Inverts the given expand flag on each call, so taps alternate between open and closed.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

internal class ToggleExpandAction(private val expandState: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke() {
        expandState.value = !expandState.value
    }
}
