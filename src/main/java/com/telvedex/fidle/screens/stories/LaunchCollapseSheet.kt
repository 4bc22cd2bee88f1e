/*
 * Wraps a sheet collapse as a no-argument function, launched in the given scope because collapse
 * suspends.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCollapseSheet(
    private val scope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState

)  :  () -> Unit {
    override fun invoke() {
        // Each call starts a new coroutine.
        scope.launch {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }

}
