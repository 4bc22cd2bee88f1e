/*
 * Renders one row of the paged referral list. Each loaded referral becomes a history item whose
 * claim button fires ClaimRewardClick.
 */
package com.telvedex.fidle.screens.referral

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Referrals

class HistoryItemContent(
    private val viewModel: ReferralViewmodel,
    private val lazyItems: LazyPagingItems<Referrals>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        refer: Referrals?
    ) {
        // Null entries, such as paging placeholders that haven't loaded yet, render nothing.
        refer?.let {
            HistoryItem(item = refer, onClick = ClaimRewardClick(
                viewModel = viewModel, refer = refer, lazyItems = lazyItems))
        }
    }

}
