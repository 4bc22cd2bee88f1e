/*
 * Shows a paging load error as an ErrorItem that fills the list's viewport, with a retry action
 * bound to the same paging items.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.ErrorItem

class FollowingFeedsErrorItemFill(
    private val loadError: LoadState.Error,
    private val items: LazyPagingItems<FeedItem>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ErrorItem(
            text = loadError.error.localizedMessage ?: loadError.error.toString(),
            modifier = with(item) {
                Modifier
                    .fillParentMaxSize()
            },
            onRetry = FollowingFeedsRetryAction(items)
        )
    }
}
