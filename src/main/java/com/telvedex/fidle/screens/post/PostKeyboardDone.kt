/*
 * Keyboard "done" action that dismisses the soft keyboard and clears focus from the text field.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class PostKeyboardDone(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // The controller may be null when none is available, in which case only focus is cleared.
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
