/*
 * Click handler for a pager tab: calling it launches a coroutine in the given scope that animates
 * the pager to this tab's fixed page index.
 */
package com.telvedex.fidle.screens.follow

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
class TabClick(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
): () -> Unit{
    override fun invoke() {
        scope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
