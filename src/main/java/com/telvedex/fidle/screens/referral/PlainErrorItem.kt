/*
 * Inline error row for a failed later page. It uses ErrorItem's default size rather than filling
 * the list.
 */
package com.telvedex.fidle.screens.referral

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Referrals
import com.telvedex.fidle.ui.ErrorItem

class PlainErrorItem(
    private val loadState: LoadState.Error,
    private val items: LazyPagingItems<Referrals>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Like FillingErrorItem, this relies on the caller having checked that the message is
        // non-null.
        val errorMessage = loadState.error.localizedMessage!!
        ErrorItem(
            errorMessage = errorMessage,
            onRetry = RetryAction(items)
        )
    }
}
