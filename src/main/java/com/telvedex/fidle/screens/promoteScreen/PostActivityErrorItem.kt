/*
 * Shows a paging load error as an ErrorItem at its default size, unlike
 * PostActivityErrorItemFillParent; retry reruns failed loads of items through PostActivityRetry.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.BoostPost
import com.telvedex.fidle.ui.ErrorItem

internal class PostActivityErrorItem(
    private val error: LoadState.Error,
    private val items: LazyPagingItems<BoostPost>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ErrorItem(
            message = error.error.localizedMessage ?: error.error.toString(),
            onRetry = PostActivityRetry(items)
        )
    }
}
