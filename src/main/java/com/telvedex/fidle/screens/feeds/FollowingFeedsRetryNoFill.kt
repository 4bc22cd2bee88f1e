/*
 * Wraps a paging retry as a zero-argument function, for the error row that does not fill the list.
 */
package com.telvedex.fidle.screens.feeds

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem

class FollowingFeedsRetryNoFill(
    private val items: LazyPagingItems<FeedItem>
) : () -> Unit {
    override fun invoke() {
        retryItems()
    }

    private fun retryItems() {
        // Retries the failed load of the following feed's paging items.
        items.retry()
    }
}
