/*
 * Shows a paging load error as an error item that fills all available space, using the error's
 * localized message as its text. The retry action asks the paging items to retry, so the failed
 * load is attempted again.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.ErrorItem

@Composable
fun LazyGridItemScope.refreshErrorItem(
    errorMsg: LoadState.Error,
    lazyFeedItems: LazyPagingItems<FeedItem>
) {
    ErrorItem(
        errorMsg.error.localizedMessage ?: errorMsg.error.toString(), modifier = Modifier
            .fillMaxSize()
    ) { lazyFeedItems.retry() }
}
