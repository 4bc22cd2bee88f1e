/*
 * Hides the software keyboard, then clears focus from the focused component.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

private suspend fun hideKeyboardAndClearFocus(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager
) {
    // A null controller skips only the hide.
    keyboardController?.hide()
    focusManager.clearFocus()
}
