/*
 * Renders a failed paging load as an error item that fills the list, showing the error's localized
 * message with a retry that reloads the list.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.ErrorItem

internal class ErrorItemContent(private val e: LoadState.Error, private val items: LazyPagingItems<FeedItem>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // An error without a localized message shows its own text, and with(scope) is needed
        // because fillParentMaxSize exists only inside LazyItemScope.
        ErrorItem(e.error.localizedMessage ?: e.error.toString(),
            with(scope) { Modifier.fillParentMaxSize() },
            RetryPagingAction(items))
    }
}
