/*
 * Suspends until the scaffold's bottom sheet has animated to its collapsed state, so it must run
 * inside a coroutine.
 */
package com.telvedex.fidle.navigation

import androidx.compose.material.BottomSheetScaffoldState

internal class CollapseSheetSuspend(
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) {
    suspend fun execute() {
        bottomSheetScaffoldState.bottomSheetState.collapse()
    }
}
