/*
 * Shows a paging load error the same way as StaggeredGridErrorFilled but without a fill modifier.
 * It displays the error's localized message, and the retry action makes the paging items retry.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.ErrorItem

@Composable
fun LazyGridItemScope.appendErrorItem(
    errorMsg: LoadState.Error,
    lazyFeedItems: LazyPagingItems<FeedItem>
) {
    ErrorItem(
        errorMsg.error.localizedMessage ?: errorMsg.error.toString()
    ) { lazyFeedItems.retry() }
}
