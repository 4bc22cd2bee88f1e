/*
 * Wraps collapseSheet in a no-argument callback so a tap can collapse the scaffold sheet.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OnTapCollapse(
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState
) :()->Unit{
    /**
     * The launch returns right away, and the collapse animation runs in the stored scope.
     */
    override fun invoke() {
        scope.launch {
            collapseSheet(state)
        }
    }
}
