/*
 * Appends a literal "0" to the PIN of the current step, like the digit input but with a fixed
 * character, and stops at four characters.
 */
package com.telvedex.fidle.activities

import androidx.compose.runtime.MutableState

private class PinZeroInput(
    private val stepState: MutableState<Int>,
    private val oldPinState: MutableState<String>,
    private val newPinState: MutableState<String>,
    private val confirmPinState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // With step 1 and a new PIN of "12" the result is "120"; an unknown step changes nothing.
        when (stepState.value) {
            0 -> oldPinState.value = if (oldPinState.value.length < 4) oldPinState.value + "0" else oldPinState.value
            1 -> newPinState.value = if (newPinState.value.length < 4) newPinState.value + "0" else newPinState.value
            2 -> confirmPinState.value = if (confirmPinState.value.length < 4) confirmPinState.value + "0" else confirmPinState.value
        }
    }
}
