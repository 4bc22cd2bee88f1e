/*
 * Shows a full-size error for the followers paging list, with a retry that reloads through
 * FollowersFillErrorRetry. The error's localized message is used as the displayed text.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Follower
import com.telvedex.fidle.ui.ErrorItem

class FollowersFillErrorItem(
    private val error: LoadState.Error,
    private val items: LazyPagingItems<Follower>,
) {
    @Composable
    operator fun invoke(data: LazyItemScope) {
        // Errors with the "no protocol: " message are not shown
        if (error.error.localizedMessage?.compareTo("no protocol: ") != 0) {
            ErrorItem(
                error.error.localizedMessage ?: error.error.toString(),
                with(data) { Modifier.fillParentMaxSize() },
                onRetry = FollowersFillErrorRetry(items),
            )
        }
    }
}
