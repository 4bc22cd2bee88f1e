/*
 * Handles input for a single-character code box. It keeps at most one character, then moves focus
 * forward when the box is filled or backward when it is cleared.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

private class SwapOneInput(
    private val focusManager: FocusManager,
    private val one: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Pasting "47" stores only "4".
        one.value = value.take(1)
        if (one.value.isNotEmpty()) focusManager.moveFocus(FocusDirection.Next)
        else focusManager.moveFocus(FocusDirection.Previous)
    }
}
