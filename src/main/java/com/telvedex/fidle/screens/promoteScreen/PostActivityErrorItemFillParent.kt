/*
 * Renders a paging load error as an ErrorItem that fills the lazy list item's whole parent, with
 * its retry button wired to PostActivityRetry so failed loads of items run again.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.BoostPost
import com.telvedex.fidle.ui.ErrorItem

internal class PostActivityErrorItemFillParent(
    private val error: LoadState.Error,
    private val items: LazyPagingItems<BoostPost>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ErrorItem(
            message = error.error.localizedMessage ?: error.error.toString(),
            modifier = with(scope) { Modifier.fillParentMaxSize() },
            onRetry = PostActivityRetry(items)
        )
    }
}
