/*
 * Builds a callback that ignores its String argument, logs, and refreshes the paged feed list.
 */
package com.telvedex.fidle.screens.profile

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import timber.log.Timber

fun LikedRefreshListener(feedsPagingList: LazyPagingItems<FeedItem>) = { _: String ->
    Timber.d("Liked")
    feedsPagingList.refresh()
}
