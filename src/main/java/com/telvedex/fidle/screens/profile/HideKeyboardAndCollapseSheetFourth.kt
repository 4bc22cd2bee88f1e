/*
 * Hides the keyboard if a controller exists, clears focus, and suspends until the bottom sheet has
 * collapsed.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideKeyboardAndCollapseSheetFourth(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    scaffoldState: BottomSheetScaffoldState
) {
    keyboardController?.hide()
    focusManager.clearFocus()
    // If the calling coroutine is cancelled here, the earlier two steps have already taken effect.
    scaffoldState.bottomSheetState.collapse()
}
