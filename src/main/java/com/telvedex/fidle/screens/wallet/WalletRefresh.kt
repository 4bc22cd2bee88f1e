/*
 * Asks the view model for the wallet balance and then the transactions, and after a one-second
 * pause clears the swipe-refresh indicator.
 */
package com.telvedex.fidle.screens.wallet

import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlinx.coroutines.delay

internal suspend fun walletRefresh(viewModel: WalletViewModel, swipeRefreshState: SwipeRefreshState) {
    viewModel.getWalletBalance()
    viewModel.getTransactions()
    // Keep the refresh indicator visible briefly before hiding it
    delay(1000)
    swipeRefreshState.isRefreshing = false
}
