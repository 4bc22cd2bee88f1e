/*
 * Hides the soft keyboard and clears focus, then suspends until the bottom sheet has collapsed.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun hideAndCollapse1(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    bottomSheetState: BottomSheetScaffoldState
) {
    // When the keyboard controller is null only the hide step is skipped, and focus clearing and
    // collapse still run.
    keyboardController?.hide() ; focusManager.clearFocus(); bottomSheetState.bottomSheetState.collapse()
}
