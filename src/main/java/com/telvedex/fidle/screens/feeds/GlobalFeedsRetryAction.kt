/*
 * Wraps a retry of the paged feed items as a plain no-argument function, so it can be passed as a
 * callback.
 */
package com.telvedex.fidle.screens.feeds

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem

class GlobalFeedsRetryAction(val items: LazyPagingItems<FeedItem>) : () -> Unit {
        override operator fun invoke() = items.retry()
        }
