/*
 * Returns a callback that launches a coroutine in the given scope, which hides the keyboard,
 * clears focus and collapses the bottom sheet through hideAndCollapse4.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A coroutine is needed because collapsing the sheet suspends, while the returned lambda itself
 * returns immediately.
 */
internal fun keyboardHideAction(
    scope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    bottomSheetState: BottomSheetScaffoldState
): () -> Unit = {
    scope.launch { hideAndCollapse4(keyboardController, focusManager,
        bottomSheetState
    ) }
}
