/*
 * Suspending callback that expands the given bottom sheet, and it suspends until the expand
 * animation finishes or is cancelled.
 */
package com.telvedex.fidle.activities

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope

class ExpandBottomSheet(
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        bottomSheetScaffoldState.bottomSheetState.expand()
    }
}
