/*
 * Adds a digit to the old, new or confirmation PIN depending on step.value, as a () -> Unit for a
 * keypad button.
 */
package com.telvedex.fidle.activities

import androidx.compose.runtime.MutableState

internal class DigitEntryAltAction(
    private val digit: Int, private val step: MutableState<Int>,
    private val oldPin: MutableState<String>, private val newPin: MutableState<String>,
    private val confirmPin: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Steps outside 0 to 2 match no branch, so the press is ignored.
        when (step.value) {
            // A string already four characters long is reassigned unchanged: "4821" stays "4821"
            // when 5 is pressed.
            0 -> oldPin.value = if (oldPin.value.length < 4) oldPin.value + digit.toString() else oldPin.value
            1 -> newPin.value = if (newPin.value.length < 4) newPin.value + digit.toString() else newPin.value
            2 -> confirmPin.value = if (confirmPin.value.length < 4) confirmPin.value + digit.toString() else confirmPin.value
        }
    }
}
