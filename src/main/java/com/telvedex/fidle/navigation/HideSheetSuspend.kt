/*
 * Suspends until the modal bottom sheet finishes hiding, so it must run inside a coroutine.
 */
package com.telvedex.fidle.navigation

import androidx.compose.material.ModalBottomSheetState

internal class HideSheetSuspend(
    private val bottomSheetState: ModalBottomSheetState
) {
    suspend fun execute() {
        bottomSheetState.hide()
    }
}
