/*
 * Flips the swap direction and empties the pay field in one action.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class SwapRevertReset(
    private val revert: MutableState<Boolean>,
    private val pay: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        revert.value = !revert.value
        // Clearing after the flip means an amount typed for the previous direction never carries
        // over.
        pay.value = TextFieldValue("")
    }
}
