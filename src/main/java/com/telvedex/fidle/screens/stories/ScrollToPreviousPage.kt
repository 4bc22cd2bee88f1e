/*
 * Jumps the pager, without animation, to the page before the one passed in, usually the current
 * page.
 */
package com.telvedex.fidle.screens.stories

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun scrollToPreviousPage(pagerState: PagerState, page: Int) {
    pagerState.scrollToPage(page = page - 1)
}
