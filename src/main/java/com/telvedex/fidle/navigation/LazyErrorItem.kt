/*
 * Composable lazy-list item for a failed comment page load: it logs the error and renders an error
 * item filling the list viewport, whose retry button retries the paged items.
 */
package com.telvedex.fidle.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.ui.ErrorItem
import timber.log.Timber

class LazyErrorItem(
    private val e: LoadState.Error,
    private val items: LazyPagingItems<Comment>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Timber.d(e.error.localizedMessage)
        // An error whose message equals exactly this literal renders nothing and is only logged.
        if (e.error.localizedMessage!="no protocol: "){
            ErrorItem(
                message = e.error.localizedMessage ?: e.error.toString(),
                modifier = with(item) { Modifier.fillParentMaxSize() },
                onClickRetry = { items.retry() }
            )
        }
    }
}
