/*
 * Dismisses input when invoked: hides the soft keyboard if a controller exists, then clears focus
 * from the focused field.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardAndFocus(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) {
    suspend operator fun invoke() {
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
