/*
 * Suspends until the scaffold's bottom sheet finishes animating to collapsed.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.material.BottomSheetScaffoldState

internal suspend fun collapseSheet(bottomSheetScaffoldState: BottomSheetScaffoldState) {
    bottomSheetScaffoldState.bottomSheetState.collapse()
}
