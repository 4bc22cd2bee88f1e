/*
 * Runs one pull-to-refresh pass by reloading the paged stories, the feeds and both story lists,
 * then hiding the swipe-refresh indicator.
 */
package com.telvedex.fidle.screens.feeds

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Stories
import com.telvedex.fidle.screens.stories.StoryViewModel
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlinx.coroutines.delay

internal class FeedsRefreshAction(
    private val lazyStories: LazyPagingItems<Stories>,
    private val viewModel: FeedsViewModel,
    private val storyViewModel: StoryViewModel,
    private val swipeRefreshState: SwipeRefreshState
)
{
    suspend fun run()
    {
        lazyStories.refresh()
        viewModel.moreAllFeeds("https://api.service.example/user/feeds/")
        storyViewModel.getMyStories()
        storyViewModel.getAllStories()
        // Waits one second before clearing the indicator, which is why run suspends and needs a
        // coroutine.
        delay(1000L)
        swipeRefreshState.isRefreshing = false
    }
}
