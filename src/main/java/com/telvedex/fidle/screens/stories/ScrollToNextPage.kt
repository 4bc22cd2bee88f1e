/*
 * Moves the pager to the page after the given one, jumping there without animation.
 */
package com.telvedex.fidle.screens.stories

import com.google.accompanist.pager.PagerState

// Function to handle page scrolling
internal suspend fun scrollToNextPage(pagerState: PagerState, currentPage: Int) {
    val nextPage = currentPage + 1
    pagerState.scrollToPage(nextPage)
}
