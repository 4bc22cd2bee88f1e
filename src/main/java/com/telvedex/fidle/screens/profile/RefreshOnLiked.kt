/*
 * This is a success callback for a like request. It ignores the returned string, logs the like,
 * and refreshes the paging list so it reloads its items.
 */
package com.telvedex.fidle.screens.profile

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import timber.log.Timber

class RefreshOnLiked(
    private val savedFeedsPagingList: LazyPagingItems<FeedItem>
) : Function1<String, Unit> {
    override fun invoke(liked: String) {
        Timber.d("Liked")
        savedFeedsPagingList.refresh()
    }
}
