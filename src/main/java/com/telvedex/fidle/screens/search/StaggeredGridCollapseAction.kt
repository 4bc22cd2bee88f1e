/*
 * Launches a coroutine in the given scope that collapses the bottom sheet. Because collapse
 * suspends, invoke returns before the sheet has finished collapsing.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.material.BottomSheetScaffoldState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StaggeredGridCollapseAction(
    private val scope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {

    override fun invoke() {
        scope.launch { bottomSheetScaffoldState.bottomSheetState.collapse() }
    }
}
