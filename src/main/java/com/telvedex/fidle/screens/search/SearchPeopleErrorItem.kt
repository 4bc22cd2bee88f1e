/*
 * Shows a paged people-search load failure as a list item, with a retry button that asks the
 * paging items to reload.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.ui.ErrorItem

@Composable
fun LazyItemScope.SearchPeopleErrorItem(
    items: LazyPagingItems<Suggestion>,
    error: LoadState.Error,
) =
    ErrorItem(
        message = error.error.localizedMessage ?: error.error.toString(),
        modifier = Modifier.fillParentMaxSize(),
        onRetry = { items.retry() },
    )
