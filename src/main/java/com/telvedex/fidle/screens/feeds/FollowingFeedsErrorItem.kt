/*
 * Shows a paging load error as an ErrorItem at its default size, with a retry action bound to the
 * same paging items.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.ErrorItem

class FollowingFeedsErrorItem(
    private val loadError: LoadState.Error,
    private val items: LazyPagingItems<FeedItem>
) {
    @Composable
    operator fun invoke(it: LazyItemScope) {
        // Unlike the filling variant, no modifier is passed here, so the LazyItemScope argument is
        // not needed.
        ErrorItem(
            text = loadError.error.localizedMessage ?: loadError.error.toString(),
            onRetry = FollowingFeedsRetryNoFill(items)
        )
    }
}
