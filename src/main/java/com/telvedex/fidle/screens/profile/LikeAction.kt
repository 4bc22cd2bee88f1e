/*
 * Handles a like tap on a feed item: it marks the item checked, sends the current emoji as the
 * reaction, and attaches success and failure listeners.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import kotlinx.coroutines.CoroutineScope

class LikeAction(
    private val viewModel: ProfileViewModel,
    private val feed: FeedItem,
    private val checked: MutableState<Boolean>,
    private val emoji: MutableState<String>,
    private val savedFeedsPagingList: LazyPagingItems<FeedItem>,
    private val scope: CoroutineScope,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // This is set before the request returns, so the like shows at once. The failure path
        // restores the previous value.
        val wasChecked = checked.value
        checked.value = true
        viewModel.likePost(feed.id, emoji.value)
            .addOnSuccessListener(RefreshOnLiked(savedFeedsPagingList))
            .addOnFailureListener(LikeFailureHandler(scope, context))
            .addOnFailureListener { checked.value = wasChecked }
    }
}
