/*
 * Builds the referral list's lazy column: one row per paged referral, followed by at most one
 * status row chosen from the refresh and append load states.
 */
package com.telvedex.fidle.screens.referral

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.telvedex.fidle.data.dataModels.Referrals
import com.telvedex.fidle.ui.LoadingItem

class LazyColumnContent(
    private val lazyItems: LazyPagingItems<Referrals>,
    private val viewModel: ReferralViewmodel
): Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope): Unit = with(lazyColumn) {
        items(
            items = lazyItems,
            itemContent = { HistoryItemContent(viewModel, lazyItems)(this, it) }
        )

        lazyItems.apply {
            // Branch order sets priority: a refresh in progress hides every other status. So a
            // refresh in Loading with an append in Error shows only the full-size loading row.
            when {
                loadState.refresh is LoadState.Loading -> item(content = ComposableSingletonsReferralHistory.lambda1)
                loadState.append is LoadState.Loading -> item { LoadingItem() }
                loadState.refresh is LoadState.Error -> {
                    val e = loadState.refresh as LoadState.Error
                    // No error row appears when the message is null or equals that literal. This
                    // also keeps the non-null assertion in the error rows from failing.
                    if (e.error.localizedMessage != "no protocol: " && e.error.localizedMessage != null)
                        item { FillingErrorItem(e, lazyItems)(this) }
                }
                loadState.append is LoadState.Error -> {
                    val e = loadState.append as LoadState.Error
                    if (e.error.localizedMessage != "no protocol: " && e.error.localizedMessage != null)
                        item { PlainErrorItem(e, lazyItems)(this) }
                }
            }
        }
    }

}
