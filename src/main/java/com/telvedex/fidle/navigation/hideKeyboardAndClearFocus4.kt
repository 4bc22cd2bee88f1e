/*
 * Hides the software keyboard when a controller is present, then clears focus from the focused
 * element.
 */
package com.telvedex.fidle.navigation

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun hideKeyboardAndClearFocus4(keyboard: SoftwareKeyboardController?, focus: FocusManager) {
    keyboard?.hide()
    focus.clearFocus()
}
