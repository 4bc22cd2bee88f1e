/*
 * Asks the paging list to retry its failed load, and is handed to the full-page error item's retry
 * button.
 */
package com.telvedex.fidle.screens.profile

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem

internal class RetryPagingAction(private val items: LazyPagingItems<FeedItem>) : () -> Unit {
    override fun invoke(): Unit = items.retry()
}
