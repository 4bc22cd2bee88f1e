/*
 * Shows a paging load failure as a list item that fills the viewport, using the error's localized
 * message. Clicking it asks the paged items to retry.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.ErrorItem

class GlobalFeedsErrorItem(
    private val e: LoadState.Error,
    private val items: LazyPagingItems<FeedItem>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ErrorItem(e.error.localizedMessage ?: e.error.toString(), modifier = with(scope) { Modifier.fillParentMaxSize() }, onClick = { items.retry() })
    }
}
