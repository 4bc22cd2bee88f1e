/*
 * Shows a paging load error that fills the whole lazy-list viewport. It uses the error's localized
 * message, and its retry action re-runs the failed load through FullSizeErrorRetry.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.ErrorItem

internal class FullSizeErrorItem(private val e: LoadState.Error, private val thisApply: LazyPagingItems<FeedItem>) {
    @Composable
    operator fun invoke(thisItem: LazyItemScope) {
        // fillParentMaxSize needs the LazyItemScope receiver, hence the with block on thisItem.
        ErrorItem(
                message = e.error.localizedMessage ?: e.error.toString(),
                modifier = with(thisItem) { Modifier.fillParentMaxSize() },
                onClickRetry = FullSizeErrorRetry(
                        thisApply
                )
        )
    }

}
