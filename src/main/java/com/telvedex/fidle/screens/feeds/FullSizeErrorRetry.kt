/*
 * Wraps retry on the given paged items as a no-argument function for the full-size error's retry
 * action.
 */
package com.telvedex.fidle.screens.feeds

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem

internal class FullSizeErrorRetry(private val thisApply: LazyPagingItems<FeedItem>) : () -> Unit {
    override fun invoke() = thisApply.retry()

}
