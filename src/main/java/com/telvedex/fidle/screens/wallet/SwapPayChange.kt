/*
 * A callback that writes each edited text value straight into the shared pay field state.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class SwapPayChange(
    private val pay: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        pay.value = value
    }
}
