/*
 * Click handler that opens the modal bottom sheet.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ShowBottomSheetClick(private val scope:CoroutineScope, private val bottomSheetState:ModalBottomSheetState): Function0<Unit> {
    override fun invoke() {
        // show() is a suspending call, so it is launched in the supplied scope rather than called
        // directly from the click.
        scope.launch {
            bottomSheetState.show()
        }
    }
}
