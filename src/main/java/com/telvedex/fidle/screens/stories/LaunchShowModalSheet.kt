/*
 * Wraps showing a modal bottom sheet as a no-argument function; show suspends, so each call
 * launches it in the scope.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchShowModalSheet(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            bottomSheetState.show()
        }
    }
}
