/*
 * Wraps showSheet in a plain no-argument callback so tap handlers can open the modal sheet.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowSheetOnTap (
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState
): () -> Unit {
    /**
     * Launching in the stored scope lets a non-suspending click trigger the suspending show.
     */
    override fun invoke() {
        scope.launch {
            showSheet(state)
        }
    }
}
