/*
 * Shows a paging error in the suggestions list as a normal-size list item with a retry action. The
 * no-protocol failure is skipped.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.ui.ErrorItem

class SuggestedErrorInlineItem(
    private val loadState: LoadState.Error,
    private val items: LazyPagingItems<Suggestion>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // A "no protocol" failure gets no error item
        if (loadState.error.localizedMessage != "no protocol: ") {
            ErrorItem(loadState.error.localizedMessage ?: loadState.error.toString()) {
                // Retrying reloads the page whose load failed, and the list then updates from the
                // new load state.
                items.retry()
            }
        }
    }

}
