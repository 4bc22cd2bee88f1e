/*
 * Renders a paged list of Suggestion rows into a LazyListScope, with every row wired to the same
 * send callback, and then adds at most one status row chosen from the paging load state.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.ui.LoadingItem
import com.telvedex.fidle.ui.LoadingNextPageItem

internal class PeopleList(private val people: LazyPagingItems<Suggestion>, private val onSendTo:(String)->Unit) : Function1<LazyListScope, Unit> {
    /**
     * The branches are tried in order, so a refresh in progress hides any append state, and a
     * refresh error hides an append error.
     */
    override fun invoke(scope: LazyListScope) {
        // Rows are emitted before the status row, so a loading or error row always sits below the
        // items already loaded.
        scope.items(people) { person ->
            SendItemContent(suggestion = person!!,
                onSendTo = onSendTo)
        }
        when {
            // loading at first page
            people.loadState.refresh is LoadState.Loading -> scope.item { LoadingItem() }
            // loading at next page (inseting page)
            people.loadState.append is LoadState.Loading -> scope.item { LoadingNextPageItem() }
            // error at first page
            people.loadState.refresh is LoadState.Error -> {
                val error = people.loadState.refresh as LoadState.Error
                // The error row appears only when the message is non-null and differs from "no
                // protocol: ". In every other case the error shows nothing.
                if (error.error.localizedMessage != "no protocol: " && error.error.localizedMessage != null)
                    scope.item { ErrorItemContent(error, people) }
            }
            // error at next page
            people.loadState.append is LoadState.Error -> {
                val error = people.loadState.append as LoadState.Error
                if (error.error.localizedMessage != "no protocol: " && error.error.localizedMessage != null)
                    scope.item { ErrorItemNoFill(error, people) }
            }
        }
    }
}
