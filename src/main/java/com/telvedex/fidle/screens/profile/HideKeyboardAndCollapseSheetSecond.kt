/*
 * Hides the keyboard, clears focus, then collapses the bottom sheet; it must run in a coroutine
 * and returns once the collapse finishes.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideKeyboardAndCollapseSheetSecond(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    scaffoldState: BottomSheetScaffoldState
) {
    // Skipped when no keyboard controller is available.
    keyboardController?.hide()
    focusManager.clearFocus()
    scaffoldState.bottomSheetState.collapse()
}
