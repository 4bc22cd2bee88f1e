/*
 * Confirm action for a warning shown in a modal bottom sheet: if the box is ticked it records the
 * opt-out in the view model, then it hides the sheet.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PostConfirmWarning(
    private val postViewModel: PostViewModel,
    private val coroutineScope: CoroutineScope,
    private val disabledChecked: MutableState<Boolean>,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        if (disabledChecked.value) {
            postViewModel.setPostWarningDisabled()
        }
        // hide() is a suspend call that animates the sheet away, so it runs in a coroutine on the
        // given scope; the opt-out above is recorded before this starts.
        coroutineScope.launch {
            sheetState.hide()
        }
    }
}
