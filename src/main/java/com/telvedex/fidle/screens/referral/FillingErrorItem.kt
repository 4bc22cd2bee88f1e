/*
 * Full-size error row shown when the first page fails to load. It displays the error text and a
 * retry button.
 */
package com.telvedex.fidle.screens.referral

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Referrals
import com.telvedex.fidle.ui.ErrorItem

class FillingErrorItem(
    private val loadState: LoadState.Error,
    private val items: LazyPagingItems<Referrals>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Assumes a non-null message. LazyColumnContent only builds this row after checking that.
        val errorMessage = loadState.error.localizedMessage!!
        ErrorItem(
            errorMessage = errorMessage,
            modifier = with(scope) { Modifier.fillParentMaxSize() },
            onRetry = RetryAction(items)
        )
    }

}
