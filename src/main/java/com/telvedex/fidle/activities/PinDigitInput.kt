/*
 * Holds one keypad digit and, when invoked, appends it to whichever of three shared PIN states the
 * step state picks: 0 for the old PIN, 1 for the new and 2 for the confirmation.
 */
package com.telvedex.fidle.activities

import androidx.compose.runtime.MutableState

internal class PinDigitInput(
    private val digit: Int,
    private val stepState: MutableState<Int>,
    private val oldPinState: MutableState<String>,
    private val newPinState: MutableState<String>,
    private val confirmPinState: MutableState<String>,
) : () -> Unit {
    // Appends the digit to the PIN of the current step, up to 4 digits.
    override fun invoke() {
        // Any step outside 0 to 2 changes nothing, and a full PIN stays as is, so "1234" plus 5
        // remains "1234".
        when (stepState.value) {
            0 -> oldPinState.value = if (oldPinState.value.length < 4) oldPinState.value + digit else oldPinState.value
            1 -> newPinState.value = if (newPinState.value.length < 4) newPinState.value + digit else newPinState.value
            2 -> confirmPinState.value = if (confirmPinState.value.length < 4) confirmPinState.value + digit else confirmPinState.value
        }
    }
}
