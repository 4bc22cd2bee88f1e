/*
 * Suspends until the bottom sheet of the given scaffold state has finished collapsing.
 */
package com.telvedex.fidle.activities

import androidx.compose.material.BottomSheetScaffoldState

class CollapseSheetEffect(private val bottomSheetScaffoldState: BottomSheetScaffoldState) {
  suspend operator fun invoke() {
    bottomSheetScaffoldState.bottomSheetState.collapse()
  }
}
