/*
 * Collapses the scaffold's bottom sheet; it suspends, so callers run it inside a coroutine.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.material.BottomSheetScaffoldState

internal suspend fun collapseBottomSheet(bottomSheetScaffoldState: BottomSheetScaffoldState) {
    bottomSheetScaffoldState.bottomSheetState.collapse()
}
