/*
 * Marks the post as liked in the UI, then asks the view model to like it with the current emoji.
 * On success it passes the paging list to LikedRefreshListener, and on failure it only logs the
 * error.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem

internal class LikePostAction(
    private val viewModel: ProfileViewModel,
    private val feed: FeedItem,
    private val checked: MutableState<Boolean>,
    private val emoji: MutableState<String>,
    private val feedsPagingList: LazyPagingItems<FeedItem>,
) : () -> Unit {
    override fun invoke(): Unit = Unit.also {
        // Set before the request starts, so the checked state shows at once, and nothing here
        // resets it if the request fails.
        checked.value = true
        viewModel.likePost(feed.id, emoji.value)
            .addOnSuccessListener(LikedRefreshListener(feedsPagingList))
            .addOnFailureListener(LikeFailureLogger)
    }
}
