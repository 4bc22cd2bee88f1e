/*
 * Packages the keyboard, focus and bottom-sheet handles as a () -> Unit callback that hides the
 * keyboard, clears focus and collapses the sheet.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class CollapseSheetLaunch(
    private val scope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    @OptIn(ExperimentalMaterialApi::class)
    private val scaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    /**
     * Returns immediately; the steps run later in a coroutine on the given scope because collapse
     * suspends.
     */
    override fun invoke() {
        @OptIn(ExperimentalMaterialApi::class)
        scope.launch {
            keyboardController?.hide()
            focusManager.clearFocus()
            scaffoldState.bottomSheetState.collapse()
        }
    }
}
