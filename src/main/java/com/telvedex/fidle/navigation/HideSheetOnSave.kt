/*
 * Suspending callback that hides a modal bottom sheet; invoke suspends until hiding completes, so
 * callers need a coroutine.
 */
package com.telvedex.fidle.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@ExperimentalMaterialApi
class HideSheetOnSave(
    private val bottomSheetState: ModalBottomSheetState
) : suspend () -> Unit {
    override suspend fun invoke() {
        bottomSheetState.hide()
    }
}
