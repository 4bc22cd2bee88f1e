/*
 * Hides the keyboard, clears focus and waits for the bottom sheet to collapse, and
 * keyboardHideAction calls it from its launched coroutine.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun hideAndCollapse4(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    bottomSheetState: BottomSheetScaffoldState
) {
    // With a null keyboard controller, focus is still cleared and the sheet still collapses.
    keyboardController?.hide(); focusManager.clearFocus(); bottomSheetState.bottomSheetState.collapse() }
