/*
 * No-argument callback that clears a shared Boolean flag and hides a modal bottom sheet.
 */
package com.telvedex.fidle.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class DismissSheet(
    private val scope: CoroutineScope,
    private val stateDelegate: MutableState<Boolean>,
    private val bottomSheetState: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        // The flag is cleared synchronously, before the hide is launched, so readers of the state
        // see false at once.
        stateDelegate.value = false
        // hide suspends while animating, so it runs in its own coroutine and invoke returns
        // without waiting.
        scope.launch { bottomSheetState.hide() }
    }
}
