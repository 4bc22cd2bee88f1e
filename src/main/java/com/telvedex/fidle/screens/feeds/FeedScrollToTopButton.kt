/*
 * Draws a white floating up-arrow button. A tap launches a coroutine on the given scope that jumps
 * the list of the current pager page to its first item. The pager's current page decides which
 * list is used, so this button must share its PagerState with the pager that shows those lists.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Floating button that scrolls the list of the current page back to the
 * top: the global feed on page 0, the following feed on page 1, the trending feed otherwise.
 */
class FeedScrollToTopButton(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val globalFeedListState: LazyListState,
    private val followingListState: LazyListState,
    private val trendingListState: LazyListState,
) {
    @Composable
    operator fun invoke(ctx: AnimatedVisibilityScope) {
        // Padding comes before size, so the 50dp button sits inside extra space: 10 + 50 = 60dp
        // wide and 50 + 70 = 120dp tall in total.
        val modifier = Modifier
            .padding(end = 10.dp, bottom = 70.dp)
            .size(50.dp)
        FloatingActionButton(
            onClick = {
                scope.launch {
                    // Page 0 picks the global list, page 1 the following list and any other
                    // index, such as 2, the trending list.
                    if (pagerState.currentPage == 0) {
                        // scrollToItem is a suspend call, which is why it runs in a launched
                        // coroutine. It jumps to index 0 at offset 0 with no animation.
                        globalFeedListState.scrollToItem(0, 0)
                    } else if (pagerState.currentPage == 1) {
                        followingListState.scrollToItem(0, 0)
                    } else {
                        trendingListState.scrollToItem(0, 0)
                    }
                }
            },
            modifier = modifier,
            backgroundColor = Color.White,
        ) {
            // With a null contentDescription, accessibility services get no label for this icon.
            Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = null)
        }
    }
}
