/*
 * Shows a paging error in the suggestions list as an item that fills the whole list viewport and
 * offers a retry action. Failures whose message is the no-protocol text are skipped.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.ui.ErrorItem

class SuggestedErrorFullItem(
    private val loadState: LoadState.Error,
    private val items: LazyPagingItems<Suggestion>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // A "no protocol" failure gets no error item
        if (loadState.error.localizedMessage != "no protocol: ") {
            // fillParentMaxSize needs LazyItemScope as its receiver, so it is called through
            // with(itemScope), and the error takes the place of the list content.
            ErrorItem(loadState.error.localizedMessage ?: loadState.error.toString(), with(itemScope) { Modifier.fillParentMaxSize() }) {
                items.retry()
            }
        }
    }

}
