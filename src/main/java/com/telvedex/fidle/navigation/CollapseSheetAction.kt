/*
 * Turns the suspending collapse into a plain callback by launching it in the given scope on its own
 * dispatcher. The callback returns before the collapse completes.
 */
package com.telvedex.fidle.navigation

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CollapseSheetAction(
    private val scope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            CollapseSheetSuspend(bottomSheetScaffoldState).execute()
        }
    }
}
