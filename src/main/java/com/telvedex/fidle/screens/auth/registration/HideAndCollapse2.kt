/*
 * Hides the keyboard and drops focus first, then suspends while the bottom sheet collapses, so
 * callers resume only once it is collapsed.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun hideAndCollapse2(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    bottomSheetState: BottomSheetScaffoldState
) {
    // The keyboard step is skipped when the controller is null.
    keyboardController?.hide(); focusManager.clearFocus(); bottomSheetState.bottomSheetState.collapse() }
