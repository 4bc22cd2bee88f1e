/*
 * Shows the same people-search load error outside a lazy list, with default sizing.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.ui.ErrorItem

@Composable
fun SearchPeopleErrorItemNoModifier(
    items: LazyPagingItems<Suggestion>,
    error: LoadState.Error,
) =
    ErrorItem(
        message = error.error.localizedMessage ?: error.error.toString(),
        onRetry = SearchPeopleRetry(items),
    )
