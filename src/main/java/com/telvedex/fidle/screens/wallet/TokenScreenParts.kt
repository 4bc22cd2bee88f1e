/*
 * Joins the token screen to its split parts: the body (TokenScreenContent), the pager's page
 * content (TokenPagerContent), the bottom sheet (TokenScreenSheetContent) and the send sheet's
 * people list (PeopleList). The parts are function objects; these calls build and run them.
 */
package com.telvedex.fidle.screens.wallet

import android.content.Context
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.data.dataModels.WalletBalance
import kotlinx.coroutines.CoroutineScope

/** No parameter is known to have changed (the parts' Compose change mask). */
private const val NO_CHANGES = 0

@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
internal fun TokenScreenBody(
    onBack: () -> Unit,
    pagerState: PagerState,
    showSettingDialog: MutableState<Boolean>,
    tabData: List<String>,
    coroutineScope: CoroutineScope,
    balanceVisible: MutableState<Boolean>,
    walletBalance: WalletBalance,
    user: User,
    bottomSheetState: ModalBottomSheetState,
    toRecieve: () -> Unit,
    toSwap: () -> Unit,
    toTransactionHistory: (String) -> Unit,
    context: Context,
    option: MutableState<Int>
) {
    TokenScreenContent(
        onBack, NO_CHANGES, pagerState, showSettingDialog, tabData, coroutineScope, balanceVisible, walletBalance,
        user, bottomSheetState, toRecieve, toSwap, toTransactionHistory, context, option
    )()
}

/** The pager's page: page 0 is the Power token (FPW), page 1 the Coin (FIDLE). */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class, ExperimentalAnimationApi::class)
internal fun pagerContent(
    balanceVisible: MutableState<Boolean>,
    walletBalance: WalletBalance,
    user: User,
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    toRecieve: () -> Unit,
    dirty: Int,
    toSwap: () -> Unit,
    toTransactionHistory: (String) -> Unit,
    context: Context,
    option: MutableState<Int>
): @Composable PagerScope.(Int) -> Unit = { page ->
    TokenPagerContent(page, balanceVisible, walletBalance, user, scope, bottomSheetState, toRecieve, toSwap, toTransactionHistory, context, option)
}

@Composable
internal fun bottomSheetContent(
    option: MutableState<Int>,
    viewModel: WalletViewModel,
    toWithdraw: (String) -> Unit,
    onSendTo: (String) -> Unit,
    toFeeds: () -> Unit
) {
    TokenScreenSheetContent(option, viewModel, toWithdraw, NO_CHANGES, onSendTo, toFeeds)()
}

/** The people found by the send sheet's search, each row sending to that person's id. */
internal fun LazyListScope.searchResultsContent(items: LazyPagingItems<Suggestion>, onSendTo: (String) -> Unit) {
    PeopleList(items, onSendTo)(this)
}
