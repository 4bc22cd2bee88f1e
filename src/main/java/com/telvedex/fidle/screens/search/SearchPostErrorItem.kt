/*
 * Error row for a failed load. It shows the error's localized message in ErrorItem, sizes the row
 * to fill the parent list, and uses SearchPostErrorRetry to retry the load.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.ErrorItem

@Composable
internal fun LazyItemScope.SearchPostErrorItem(
    loadError: LoadState.Error,
    items: LazyPagingItems<FeedItem>
) {
    val message = loadError.error.localizedMessage
    // fillParentMaxSize comes from LazyItemScope, which is why the row is an extension on it.
    ErrorItem(message ?: loadError.error.toString(), Modifier.fillParentMaxSize(), SearchPostErrorRetry(items))
}
