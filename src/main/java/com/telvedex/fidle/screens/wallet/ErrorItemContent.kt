/*
 * Shows a paging load error that fills the lazy list's area. Its retry button asks the paged items
 * to retry the failed load.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.ui.ErrorItem

@Composable
fun LazyItemScope.ErrorItemContent(
    e: LoadState.Error,
    items: LazyPagingItems<Suggestion>
) {
        // fillParentMaxSize makes this item as large as the lazy list itself, so the error takes
        // over the whole visible list area.
        ErrorItem(
            message = e.error.localizedMessage!!,
            modifier = Modifier.fillParentMaxSize(),
            onClickRetry = { items.retry() }
        )
}
