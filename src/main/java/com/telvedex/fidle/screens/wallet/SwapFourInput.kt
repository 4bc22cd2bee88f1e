/*
 * Keeps one character in its box. When the box is filled, it clears focus instead of advancing,
 * and when emptied it steps focus back.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

private class SwapFourInput(
    private val focusManager: FocusManager,
    private val four: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        four.value = value.take(1)
        // Filling this box ends entry by dropping focus entirely.
        if (four.value.isNotEmpty()) focusManager.clearFocus()
        else focusManager.moveFocus(FocusDirection.Previous)
    }
}
