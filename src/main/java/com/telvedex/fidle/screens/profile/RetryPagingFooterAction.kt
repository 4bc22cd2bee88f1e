/*
 * Retries the paging list's failed load, the same as RetryPagingAction, but is handed to the
 * footer error item.
 */
package com.telvedex.fidle.screens.profile

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem

internal class RetryPagingFooterAction(private val items: LazyPagingItems<FeedItem>) : () -> Unit {
    override fun invoke(): Unit = items.retry()
}
