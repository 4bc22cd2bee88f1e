/*
 * Suspends while it hides the keyboard, clears focus and collapses the bottom sheet, so the caller
 * resumes only after the collapse completes.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideKeyboardAndCollapseSheet(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    scaffoldState: BottomSheetScaffoldState
) {
    // A null controller skips this step.
    keyboardController?.hide()
    focusManager.clearFocus()
    scaffoldState.bottomSheetState.collapse()
}
