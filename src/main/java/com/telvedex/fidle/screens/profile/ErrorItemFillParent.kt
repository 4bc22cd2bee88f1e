/*
 * Builds a paging error row that fills the list's visible area and shows the failure message. It
 * also offers a retry action.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.ErrorItem

@Composable
fun ErrorItemFillParent(e: LoadState.Error, items: LazyPagingItems<FeedItem>): @Composable LazyItemScope.() -> Unit {
    return {
        // If the error has no localized message, its toString() is shown instead.
        ErrorItem(e.error.localizedMessage ?: e.error.toString(),
            Modifier.fillParentMaxSize(),
            ErrorRetryFillParent(items))
    }
}
