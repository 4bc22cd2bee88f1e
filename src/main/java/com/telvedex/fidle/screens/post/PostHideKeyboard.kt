/*
 * Hides the soft keyboard, clears focus, then flips the emoji panel flag, all in one coroutine so
 * the steps run in that order. When the keyboard controller is null, only focus is cleared before
 * the toggle.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalComposeUiApi::class)
private class PostHideKeyboard(
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val emojiVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // launch returns at once and the toggle lands after the delay, so code reading
        // emojiVisible right after invoke still sees the old value.
        coroutineScope.launch {
            this@PostHideKeyboard.keyboardController?.hide()
            this@PostHideKeyboard.focusManager.clearFocus()
            // Short pause after hiding the keyboard before toggling the emoji panel
            delay(10)
            this@PostHideKeyboard.emojiVisible.value = !this@PostHideKeyboard.emojiVisible.value
        }
    }
}
