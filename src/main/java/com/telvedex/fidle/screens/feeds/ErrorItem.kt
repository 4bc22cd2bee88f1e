/*
 * Shows a paging load error at its natural size, unlike FullSizeErrorItem, with the error's
 * localized message and a retry through ErrorItemRetry.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem

internal class ErrorItem(private val e: LoadState.Error, private val thisApply: LazyPagingItems<FeedItem>) {
    @Composable
    operator fun invoke(thisItem: LazyItemScope) {
        // The fully qualified name is needed because this class has the same simple name,
        // ErrorItem.
        com.telvedex.fidle.ui.ErrorItem(
                message = e.error.localizedMessage ?: e.error.toString(),
                onClickRetry = ErrorItemRetry(
                        thisApply
                )
        )
    }

}
