/*
 * Dismisses the sheet. If disabledChecked is true, it first calls setPostWarningDisabled on the
 * view model, then hides the bottom sheet.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PostSheetDismiss(
    private val postViewModel: PostViewModel,
    private val coroutineScope: CoroutineScope,
    private val disabledChecked: MutableState<Boolean>,
    private val sheetState: ModalBottomSheetState,
) : Function0<Unit> {
    override public fun invoke() {
        if (disabledChecked.value) {
            postViewModel.setPostWarningDisabled()
        }
        // hide() is a suspend call that runs for the length of the animation, so it must be
        // launched in the coroutine scope.
        coroutineScope.launch { sheetState.hide() }
    }
}
