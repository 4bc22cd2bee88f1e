/*
 * Wraps a paging retry as a zero-argument function, for the error row that does not fill the list.
 */
package com.telvedex.fidle.screens.feeds

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FollowingFeedsRetryNoFill(
    private val items: LazyPagingItems<FeedItem>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        retryItems()
    }

    private fun retryItems() {
        // Retries the failed load of the following feed's paging items.
        items.retry()
    }
}
