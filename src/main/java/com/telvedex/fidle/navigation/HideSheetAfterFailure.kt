/*
 * Suspending callback that hides a modal bottom sheet and returns only once hiding has finished,
 * so it needs a coroutine.
 */
package com.telvedex.fidle.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@ExperimentalMaterialApi
class HideSheetAfterFailure(
    private val bottomSheetState: ModalBottomSheetState
) : suspend () -> Unit {
    override suspend fun invoke() {
        bottomSheetState.hide()
    }
}
