/*
 * Performs the same three steps in order: hide the keyboard, clear focus, and suspend until the
 * sheet collapses.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun hideAndCollapse3(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    bottomSheetState: BottomSheetScaffoldState
) {
    // The call must come from a coroutine because collapse suspends, and a null controller only
    // skips hiding.
    keyboardController?.hide(); focusManager.clearFocus(); bottomSheetState.bottomSheetState.collapse() }
