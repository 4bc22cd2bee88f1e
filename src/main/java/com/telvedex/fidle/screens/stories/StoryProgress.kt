/*
 * Advances a timed story bar while the sheet stays expanded, moving to the next story or
 * collapsing the sheet when the bar fills.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun storyProgress(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    storySize: Int,
    scope: CoroutineScope,
    progress: MutableState<Float>,
    onPause: MutableState<Boolean>,
    onStart: MutableState<Boolean>,
    showingIndex: MutableState<Int>
) {
    // Each pass adds 0.01 every 50 ms, so an empty bar fills in about 100 passes, roughly five
    // seconds; pausing, stopping or collapsing exits early and keeps the partial progress.
    while (progress.value < 1 && !onPause.value && onStart.value && bottomSheetScaffoldState.bottomSheetState.isExpanded){
        // The '.01f' increases our progress
        progress.value = progress.value + .01f
        delay(50)
    }


    // Nothing advances unless the bar actually filled.
    if(progress.value >= 1){
        // With storySize 3, index 2 gives 3 < 3, false, so the last story collapses the sheet
        // instead.
        if(showingIndex.value +1 < storySize){
            progress.value = 0f
            showingIndex.value = showingIndex.value + 1
        }else{
            scope.launch {
                bottomSheetScaffoldState.bottomSheetState.collapse()
            }
        }
    }
}
