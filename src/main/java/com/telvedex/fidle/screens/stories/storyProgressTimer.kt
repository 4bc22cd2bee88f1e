/*
 * Advances one page's story progress while the sheet is expanded, started and not paused, then
 * acts once the bar is full. Progress, index and flags are shared states, so pausing, stopping or
 * collapsing ends the loop early. A full bar moves to the next story, scrolls the pager to the
 * next page, or collapses the sheet after the last page.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//write a function to track the story progress
suspend inline fun storyProgressTimer(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    storySize: Int,
    page: Int,
    scope: CoroutineScope,
    progress: MutableState<Float>,
    onPause: MutableState<Boolean>,
    onStart: MutableState<Boolean>,
    showingIndex: MutableState<Int>,
    totalPage: MutableState<Int>,
    pagerState: PagerState
){

    while (progress.value < 1f && !onPause.value && onStart.value && bottomSheetScaffoldState.bottomSheetState.isExpanded) {
        //emitting the progress
        progress.value += (0.01f)
        // Adding 0.01 every 50 ms fills the bar in about 100 steps, roughly 5 seconds.
        delay(50)
    }

    if (progress.value >= 1f) {
        // With storySize 3 and showingIndex 2, the page is finished.
        if (showingIndex.value + 1 < storySize) {
            progress.value = 0f
            showingIndex.value += 1
        } else {
            if (page + 1 < totalPage.value) {
                // start the next page
                scope.launch {
                    pagerState.scrollToPage(page + 1)
                }
            } else {
                // no more pages, close the sheet
                scope.launch {
                    bottomSheetScaffoldState.bottomSheetState.collapse()
                }
            }
        }
    }
}
