/*
 * Shows a paging error in the following list as a list item with a retry action, unless the
 * failure's message is the no-protocol text.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Following
import com.telvedex.fidle.ui.ErrorItem

class FollowingErrorItem(
    private val loadState: LoadState.Error,
    private val items: LazyPagingItems<Following>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // A "no protocol" failure gets no error item
        if (loadState.error.localizedMessage != "no protocol: ") {
            ErrorItem(loadState.error.localizedMessage ?: loadState.error.toString()) {
                // Calling retry() on the paging items reloads the page whose load failed.
                items.retry()
            }
        }
    }

}
