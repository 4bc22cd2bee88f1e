/*
 * Renders a paging load failure as a lazy list item whose retry handler is built from the same
 * paged feed items.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.ErrorItem

internal class GlobalFeedsErrorItem(
    private val e: LoadState.Error,
    private val items: LazyPagingItems<FeedItem>,
) : @Composable (LazyItemScope) -> Unit
{
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The item scope goes unused; only the error's message is shown.
        ErrorItem(message = e.error.localizedMessage!!, onClickRetry = ErrorRetryAction(items))
    }
}
