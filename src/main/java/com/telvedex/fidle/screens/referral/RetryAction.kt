/*
 * Retry callback shared by both error rows. It asks the paged list to re-run its last failed load.
 */
package com.telvedex.fidle.screens.referral

import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Referrals

class RetryAction(
    private val items: LazyPagingItems<Referrals>
): () -> Unit {
    override fun invoke() {
        items.retry()
    }
}
