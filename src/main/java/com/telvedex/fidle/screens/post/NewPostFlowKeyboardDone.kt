/*
 * Handles the keyboard Done action by hiding the soft keyboard and then clearing focus from the
 * text field.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

@OptIn(ExperimentalComposeUiApi::class)
fun KeyboardActionScope.NewPostFlowKeyboardDone(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager
) {
    // With no controller, the hide step is skipped, but focus is still cleared.
    keyboardController?.hide()
    focusManager.clearFocus()
}
