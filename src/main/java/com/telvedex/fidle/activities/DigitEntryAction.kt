/*
 * Appends one keypad digit to whichever PIN string the current step selects, packaged as a () ->
 * Unit so it can be handed to a button.
 */
package com.telvedex.fidle.activities

import androidx.compose.runtime.MutableState

internal class DigitEntryAction(
    private val digit: Int, private val step: MutableState<Int>,
    private val oldPin: MutableState<String>, private val newPin: MutableState<String>,
    private val confirmPin: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Step 0 edits oldPin, 1 newPin and 2 confirmPin; any other step value leaves all three
        // unchanged.
        when (step.value) {
            // Caps the PIN at four characters: pressing 7 on "123" gives "1237", and a further
            // press leaves it as is.
            0 -> oldPin.value = if (oldPin.value.length < 4) oldPin.value + digit.toString() else oldPin.value
            1 -> newPin.value = if (newPin.value.length < 4) newPin.value + digit.toString() else newPin.value
            2 -> confirmPin.value = if (confirmPin.value.length < 4) confirmPin.value + digit.toString() else confirmPin.value
        }
    }
}
