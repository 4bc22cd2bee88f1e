/*
 * Non-suspending callback that launches a coroutine in the given scope to collapse the bottom
 * sheet, so it fits where a plain () -> Unit is expected; invoke returns before the collapse
 * finishes.
 */
package com.telvedex.fidle.navigation

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchCollapseBottomSheet(
    private val scope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
): () -> Unit {
    override fun invoke() {
        scope.launch(Dispatchers.Main) {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }
}
