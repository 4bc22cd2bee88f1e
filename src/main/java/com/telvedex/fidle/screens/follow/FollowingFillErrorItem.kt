/*
 * Shows a full-size error for the following paging list, with a retry that reloads through
 * FollowingFillErrorRetry. The error's localized message is used as the displayed text.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Following
import com.telvedex.fidle.ui.ErrorItem

class FollowingFillErrorItem(
    private val error: LoadState.Error,
    private val items: LazyPagingItems<Following>,
) {
    @Composable
    operator fun invoke(data: LazyItemScope) {
        // Errors with the "no protocol: " message are not shown
        if (error.error.localizedMessage?.compareTo("no protocol: ") != 0) {
            ErrorItem(
                error.error.localizedMessage ?: error.error.toString(),
                with(data) { Modifier.fillParentMaxSize() },
                onRetry = FollowingFillErrorRetry(items)
            )
        }
    }
}
