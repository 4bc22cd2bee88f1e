/*
 * The input handler for another one-character box. It cuts the value to its first character, then
 * advances focus if a character remains or steps back on deletion.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

private class SwapTwoInput(
    private val focusManager: FocusManager,
    private val two: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Typing "ab" stores "a".
        two.value = value.take(1)
        if (two.value.isNotEmpty()) focusManager.moveFocus(FocusDirection.Next)
        else focusManager.moveFocus(FocusDirection.Previous)
    }
}
