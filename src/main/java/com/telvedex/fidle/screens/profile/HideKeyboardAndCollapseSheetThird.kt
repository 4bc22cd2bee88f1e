/*
 * Releases the keyboard and focus before collapsing the bottom sheet, suspending until the sheet's
 * collapse completes.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideKeyboardAndCollapseSheetThird(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    scaffoldState: BottomSheetScaffoldState
) {
    keyboardController?.hide()
    focusManager.clearFocus()
    // Runs last, so the sheet collapses with no focused field or open keyboard left behind.
    scaffoldState.bottomSheetState.collapse()
}
