/*
 * Builds one Tab per title and marks a tab as selected when its index equals the pager's current
 * page.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun tabContent(tabData: List<String>, pagerState: PagerState, scope: CoroutineScope) {
    // The list index serves both as the pager page to scroll to and as the title lookup, so
    // titles and pages must line up one to one.
    tabData.indices.forEach { index ->
        Tab(
            selected = pagerState.currentPage == index,
            onClick = {
                scope.launch {
                    // animateScrollToPage suspends, so it runs in a coroutine launched from
                    // the supplied scope rather than inside the click callback itself.
                    pagerState.animateScrollToPage(index)
                }
            },
            text = {
                Text(text = tabData[index])
            }
        )
    }
}
