/*
 * Fills a lazy list with the friends content: one text row per friend slot, followed by at most
 * one status row. The load states are checked in a fixed order, so a refresh in progress hides any
 * append state, and any loading state hides errors.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.telvedex.fidle.data.dataModels.Friend
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class PagingItemsContent(
    private val lazyItems: LazyPagingItems<Friend>
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(lazyItems) {
            // A slot whose friend is not loaded yet gives null, which shows as empty text.
            Text(text = it?.username.orEmpty())
        }
        val items = lazyItems
        if (items.loadState.refresh is LoadState.Loading) {
            lazyColumn.item { CircularProgressIndicator() }
        } else if (items.loadState.append is LoadState.Loading) {
            lazyColumn.item { CircularProgressIndicator() }
        } else if (items.loadState.refresh is LoadState.Error) {
            // The state is read again and cast here, because the is check above does not narrow
            // the property's type.
            val e = items.loadState.refresh as LoadState.Error
            // this is the LazyItemScope, and RefreshErrorItem needs it to size its row to the
            // list.
            lazyColumn.item { RefreshErrorItem(e, items)(this) }
        } else if (items.loadState.append is LoadState.Error) {
            val e = items.loadState.append as LoadState.Error
            lazyColumn.item { AppendErrorItem(e, items)() }
        }
    }
}
