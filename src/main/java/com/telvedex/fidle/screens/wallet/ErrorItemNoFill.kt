/*
 * Shows a paging load error as a plain list item, with a retry that asks the paged items to retry
 * the failed load.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.ui.ErrorItem

@Composable
fun LazyItemScope.ErrorItemNoFill(
    e: LoadState.Error,
    items: LazyPagingItems<Suggestion>
) {
        // No modifier is passed, so the item keeps ErrorItem's default sizing instead of filling
        // the list.
        ErrorItem(
            message = e.error.localizedMessage!!,
            onClickRetry = { items.retry() }
        )
}
