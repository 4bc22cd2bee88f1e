/*
 * Shows an error entry that fills the friends list when its first load fails, and passes
 * RetryRefresh as the retry action.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Friend
import com.telvedex.fidle.ui.ErrorItem

internal class RefreshErrorItem(
    private val e: LoadState.Error,
    private val items: LazyPagingItems<Friend>
) {

    // Errors reported as "no protocol: " are not shown.
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        if (e.error.localizedMessage != "no protocol: ") {
            ErrorItem(
                e.error.localizedMessage ?: e.error.toString(),
                modifier = with(itemScope) { Modifier.fillParentMaxSize() },
                RetryRefresh(items)
            )
        }
    }
}
