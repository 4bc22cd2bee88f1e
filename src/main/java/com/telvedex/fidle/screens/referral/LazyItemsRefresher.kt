/*
 * Adapts a callback that takes a string into a reload of the paged referral list.
 */
package com.telvedex.fidle.screens.referral

import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Referrals

internal class LazyItemsRefresher(
    private val lazyItems: LazyPagingItems<Referrals>
) : (String) -> Unit {
    /**
     * The string argument is ignored; every call refreshes.
     */
    override fun invoke(it: String) {
        lazyItems.refresh()
    }
}
