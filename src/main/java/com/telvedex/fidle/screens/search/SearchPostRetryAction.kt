/*
 * Retry handler with the same behaviour as SearchPostErrorRetry: invoking it calls retry on the
 * held LazyPagingItems.
 */
package com.telvedex.fidle.screens.search

import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.FeedItem


internal class SearchPostRetryAction(
    private val items: LazyPagingItems<FeedItem>
) : () -> Unit {
    override fun invoke() {
        items.retry()
    }
}
