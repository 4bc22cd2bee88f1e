/*
 * Builds a paging error row at its natural size, showing the failure message with a retry action.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.ErrorItem

@Composable
fun ErrorItemCompact(e: LoadState.Error, items: LazyPagingItems<FeedItem>): @Composable LazyItemScope.() -> Unit {
    return {
        // As in the full-size row, the message falls back to toString() when there is no localized
        // message.
        ErrorItem(e.error.localizedMessage ?: e.error.toString(),
            onClickRetry = ErrorRetryCompact(items))
    }
}
