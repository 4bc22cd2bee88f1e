/*
 * Wraps expanding a bottom sheet as a plain function value, so any parameter typed () -> Unit can
 * trigger it.
 */
package com.telvedex.fidle.activities

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class BottomSheetExpandAction(
    private val scope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        // expand() suspends, so it runs in the supplied scope and invoke returns without waiting
        // for the animation.
        scope.launch {
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
    }
}
