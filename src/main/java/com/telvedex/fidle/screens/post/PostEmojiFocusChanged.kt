/*
 * Focus listener that hides the emoji panel when the field gains focus; losing focus leaves the
 * flag unchanged.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class PostEmojiFocusChanged(
    private val emojiVisible: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.hasFocus) {
            emojiVisible.value = false
        }
    }
}
