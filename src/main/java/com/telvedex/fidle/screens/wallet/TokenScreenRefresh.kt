/*
 * Reloads the wallet balance through the view model, then ends the swipe-to-refresh indicator.
 */
package com.telvedex.fidle.screens.wallet

import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlinx.coroutines.delay

suspend fun refreshTokenScreen(
    viewModel: WalletViewModel,
    swipeRefreshState:SwipeRefreshState
) {
    viewModel.getWalletBalance_2()
    // Keeps the indicator visible one more second.
    delay(1000)
    swipeRefreshState.isRefreshing=false
}
