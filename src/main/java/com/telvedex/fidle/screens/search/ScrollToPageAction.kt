/*
 * Wraps a page index as a no-argument callback that launches an animated pager scroll to that page
 * within the supplied coroutine scope.
 */
package com.telvedex.fidle.screens.search

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalPagerApi
class ScrollToPageAction(private val scope: CoroutineScope, private val pagerState: PagerState, private val index: Int) :
    () -> Unit {
    override fun invoke() {
        scope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
