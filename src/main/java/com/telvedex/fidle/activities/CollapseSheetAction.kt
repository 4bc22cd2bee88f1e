/*
 * Launches CollapseSheetEffect in the given coroutine scope, so non-suspending callers such as
 * click handlers can collapse the sheet and return at once.
 */
package com.telvedex.fidle.activities

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollapseSheetAction(
    private val scope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) {
    operator fun invoke() {
        scope.launch {
            CollapseSheetEffect(bottomSheetScaffoldState)()
        }
    }
}
