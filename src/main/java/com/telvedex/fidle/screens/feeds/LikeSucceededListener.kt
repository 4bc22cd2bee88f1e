/*
 * Handles a successful like by reloading the paged feed list, so the list shows the new like, and
 * then logs it.
 */
package com.telvedex.fidle.screens.feeds

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.VideoFeedItem
import timber.log.Timber

internal class LikeSucceededListener(
    private val lazyFeedItems: LazyPagingItems<VideoFeedItem>
) : (String) -> Unit {
    override fun invoke(p1: String) {
        lazyFeedItems.refresh()
        Timber.d("Liked")
    }

}
