/*
 * Wraps a retry of the following feed's paging data as a zero-argument function.
 */
package com.telvedex.fidle.screens.feeds

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem

class FollowingFeedsRetryAction(
    private val items: LazyPagingItems<FeedItem>
) : () -> Unit {
    override fun invoke() {
        // Asks LazyPagingItems to retry its failed load.
        retryItems()
    }

    private fun retryItems() {
        items.retry()
    }
}
