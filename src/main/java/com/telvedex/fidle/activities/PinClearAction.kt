/*
 * Empties the PIN being typed in the current step, resetting only the one state that the step
 * selects.
 */
package com.telvedex.fidle.activities

import androidx.compose.runtime.MutableState

internal class PinClearAction(
    private val stepState: MutableState<Int>,
    private val oldPinState: MutableState<String>,
    private val newPinState: MutableState<String>,
    private val confirmPinState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Steps other than 0, 1 or 2 clear nothing.
        when (stepState.value) {
            0 -> oldPinState.value = ""
            1 -> newPinState.value = ""
            2 -> confirmPinState.value = ""
        }
    }
}
