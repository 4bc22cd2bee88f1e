/*
 * Handles a swipe-to-refresh: it reloads the wallet balance, then stops the indicator.
 */
package com.telvedex.fidle.screens.wallet

import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlinx.coroutines.delay

suspend fun swapRefresh(walletViewModel: WalletViewModel, swipeRefreshState: SwipeRefreshState) {
    walletViewModel.getWalletBalance()
    // Keeps the indicator visible for one second before clearing it.
    delay(1000)
    swipeRefreshState.isRefreshing = false
}
