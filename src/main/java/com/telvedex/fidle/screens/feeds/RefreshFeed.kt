/*
 * Handles a swipe-to-refresh: it reloads one post, opens that post's comments when a comment id is
 * pending, then stops the spinner after a one-second pause.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.utils.Transformer
import com.google.accompanist.swiperefresh.SwipeRefreshState

import kotlinx.coroutines.delay

suspend fun refreshFeed(
    viewModel: FeedsViewModel,
    postId: String,
    ref: String,
    navViewModel: NavViewModel,
    swipeRefreshState: SwipeRefreshState
) {
    viewModel.getPost(postId, ref)
    val comment_id = Transformer.pull("comment_id") as String
    // An empty id means there are no comments to open, so the view stays on the post.
    if (comment_id.isNotEmpty()) {
        navViewModel.showComment(postId)
    }
    // The pause keeps the refresh indicator visible briefly before it is turned off.
    delay(1000)
    swipeRefreshState.isRefreshing = false
}
