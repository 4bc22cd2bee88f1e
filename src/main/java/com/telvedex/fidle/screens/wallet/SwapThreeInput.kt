/*
 * Stores at most one character in its box and moves focus based on the result, forward when filled
 * and backward when emptied.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

private class SwapThreeInput(
    private val focusManager: FocusManager,
    private val three: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        three.value = value.take(1)
        // An empty value means deletion, so focus returns to the previous field.
        if (three.value.isNotEmpty()) focusManager.moveFocus(FocusDirection.Next)
        else focusManager.moveFocus(FocusDirection.Previous)
    }
}
