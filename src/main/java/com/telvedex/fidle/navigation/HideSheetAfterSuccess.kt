/*
 * Suspending callback that hides a modal bottom sheet; it must be called from a coroutine and
 * suspends until hiding completes.
 */
package com.telvedex.fidle.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@ExperimentalMaterialApi
class HideSheetAfterSuccess(
    private val bottomSheetState: ModalBottomSheetState,
) : suspend () -> Unit {
    override suspend fun invoke() {
        bottomSheetState.hide()
    }
}
