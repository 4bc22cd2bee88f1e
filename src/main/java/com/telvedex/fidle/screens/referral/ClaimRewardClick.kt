/*
 * Turns a claim-reward click on one referral into a view-model call, and hands the paged list to
 * the success listener.
 */
package com.telvedex.fidle.screens.referral

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Referrals

class ClaimRewardClick(
    private val viewModel: ReferralViewmodel,
    private val refer: Referrals,
    private val lazyItems: LazyPagingItems<Referrals>
): () -> Unit {
    override fun invoke() {
        viewModel.claimReward(refer.id)
            .addOnSuccessListener(LazyItemsRefresher(lazyItems))
    }
}
