/*
 * Error row that shows the load error's localized message in ErrorItem with SearchPostRetryAction
 * as its retry action. It passes no modifier, so ErrorItem uses its own default.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.ErrorItem

@Composable
internal fun SearchPostErrorFallback(
    loadError: LoadState.Error,
    items: LazyPagingItems<FeedItem>
) {
    val message = loadError.error.localizedMessage
    ErrorItem(message ?: loadError.error.toString(), onClickRetry = SearchPostRetryAction(items))
}
