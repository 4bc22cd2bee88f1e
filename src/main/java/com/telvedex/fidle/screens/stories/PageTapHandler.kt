/*
 * Handles a tap on a story page by its x position: left of 500 steps back through the page's
 * stories, right of 500 steps forward, clearing progress on each step. A right tap past the last
 * story scrolls to the next page, or collapses the bottom sheet on the final page; both run as
 * coroutines in the given scope.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.telvedex.fidle.data.dataModels.Stories
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PageTapHandler(
    private val page: Int,
    private val scope: CoroutineScope,
    private val storySize: Int,
    private val storyList: List<Stories>,
    private val showingIndex: MutableState<Int>,
    private val progress: MutableState<Float>,
    private val pagerState: PagerState,
    private val totalPage: MutableState<Int>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // A tap exactly at x = 500 matches neither branch and does nothing.
        if (offset.x < 500f) { // Left side tap
            if (showingIndex.value != 0) {
                progress.value = 0f
                showingIndex.value--
            } else if (page != 0){
                scope.launch {
                    scrollToPreviousPage(pagerState = pagerState, page = page)
                }
            }
            Timber.d("clicked left")

        }
        if (offset.x > 500f) {
            // With storySize 3, index 1 moves to 2; at index 2 the check 3 < 3 fails and the else
            // branch runs.
            if (showingIndex.value + 1 < storySize) {
                progress.value = 0f
                showingIndex.value++

            } else {
                // Last story finished, navigate to the next page in HorizontalPager
                Timber.d(storyList.size.toString())
                if (page + 1 < totalPage.value) {
                    // Navigate to the next page
                    scope.launch {
                        scrollToNextPage(pagerState = pagerState, currentPage = page)
                    }
                } else {
                    scope.launch {
                        collapseBottomSheet(bottomSheetScaffoldState = bottomSheetScaffoldState)
                    }
                }
            }
            Timber.d("clicked right")

        }
    }
}
