/*
 * A suspending refresh step that asks the view model for more video feeds and then clears the
 * swipe-refresh indicator so it hides.
 */
package com.telvedex.fidle.screens.feeds

import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlinx.coroutines.delay

internal class RefreshFeedsEffect(
    private val viewModel: FeedsViewModel,
    private val swipeRefreshState: SwipeRefreshState
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.moreVideoFeeds("https://api.videoapp.example/user/videos")
        // The pause keeps the spinner visible for at least one second after the request call
        // returns.
        delay(1000)
        swipeRefreshState.isRefreshing = false
    }

}
