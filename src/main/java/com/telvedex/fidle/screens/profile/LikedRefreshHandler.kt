/*
 * After a successful like, logs it and refreshes the saved-feeds paging list so it loads again;
 * the received string is unused.
 */
package com.telvedex.fidle.screens.profile

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import timber.log.Timber

class LikedRefreshHandler(
    private val savedFeedsPagingList: LazyPagingItems<FeedItem>
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        Timber.d("Liked")
        savedFeedsPagingList.refresh()
    }
}
