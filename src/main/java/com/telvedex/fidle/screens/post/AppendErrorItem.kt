/*
 * Shows an error entry at the end of the friends list when loading a further page fails. It passes
 * RetryAppend as the retry action and gives no modifier.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Friend
import com.telvedex.fidle.ui.ErrorItem

internal class AppendErrorItem(
    private val e: LoadState.Error,
    private val items: LazyPagingItems<Friend>
) {

    // Errors reported as "no protocol: " are not shown.
    @Composable
    operator fun invoke() {
        if (e.error.localizedMessage != "no protocol: ") {
            ErrorItem(
                e.error.localizedMessage ?: e.error.toString(),
                retry = RetryAppend(items),
            )
        }
    }
}
