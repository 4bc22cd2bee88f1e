/*
 * Callback that asks the paged feed list to retry its failed load.
 */
package com.telvedex.fidle.screens.profile

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem

internal class RetryFeeds(private val items: LazyPagingItems<FeedItem>) : () -> Unit {
    override fun invoke() {
        items.retry()
    }
}
