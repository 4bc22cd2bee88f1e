/*
 * Collapses the scaffold's bottom sheet when invoked; since it suspends, callers must run it
 * inside a coroutine.
 */
package com.telvedex.fidle.navigation

import androidx.compose.material.BottomSheetScaffoldState

class CollapseBottomSheetScaffold(private val bottomSheetScaffoldState: BottomSheetScaffoldState) {
    suspend operator fun invoke(){
        bottomSheetScaffoldState.bottomSheetState.collapse()
    }
}
