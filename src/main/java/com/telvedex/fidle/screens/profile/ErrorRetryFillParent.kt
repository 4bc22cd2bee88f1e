/*
 * Retry action that tells the paged items to retry their failed load.
 */
package com.telvedex.fidle.screens.profile

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem

class ErrorRetryFillParent(private val items: LazyPagingItems<FeedItem>) : () -> Unit {
    override fun invoke() = items.retry()
}
