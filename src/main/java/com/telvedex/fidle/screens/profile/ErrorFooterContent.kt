/*
 * Renders a failed paging append as a footer item with the error's localized message, whose retry
 * is wired to RetryPagingFooterAction.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.ErrorItem

internal class ErrorFooterContent(
    private val e: LoadState.Error, private val items: LazyPagingItems<FeedItem>,
) {
    /**
     * The scope is not used, so unlike ErrorItemContent the item does not fill the list, and a
     * null localized message falls back to the error's text.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The modifier keeps its default value here
        ErrorItem(e.error.localizedMessage ?: e.error.toString(),
            onClickRetry = RetryPagingFooterAction(items))
    }
}
