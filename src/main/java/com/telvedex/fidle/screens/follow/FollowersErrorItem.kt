/*
 * Shows an inline error for the followers paging list, with a retry that reloads through
 * FollowersErrorRetry.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Follower
import com.telvedex.fidle.ui.ErrorItem

class FollowersErrorItem(
    private val error: LoadState.Error,
    private val items: LazyPagingItems<Follower>,
) {
    @Composable
    operator fun invoke(data: LazyItemScope) {
        // Errors with the "no protocol: " message are not shown
        if (error.error.localizedMessage?.compareTo("no protocol: ") != 0) {
            // No modifier is passed here, so unlike FollowersFillErrorItem it is not stretched to
            // fill the parent list.
            ErrorItem(error.error.localizedMessage ?: error.error.toString(), onRetry = FollowersErrorRetry(items))
        }
    }
}
