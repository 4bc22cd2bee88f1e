/*
 * Builds the wallet token screen in Compose and supplies a modifier for its tab indicator.
 * `TokenScreen` asks the view model for the wallet balance once, observes the user and balance
 * LiveData, and wraps everything in a swipe-to-refresh container. The mutable `option`, `success`
 * and `showSettingDialog` states are passed down to the settings dialog, the bottom sheet and the
 * body, so they all read and write the same values. `customTabIndicatorOffset` slides a 10dp
 * indicator under the selected tab.
 */
package com.telvedex.fidle.screens.wallet

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.TabPosition
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.data.dataModels.WalletBalance
import com.telvedex.fidle.ui.theme.DeepBlue
import com.telvedex.fidle.ui.theme.SeaBlue2
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Top-level gradient brush running between the two theme colors, built once and shared by every
 * reader.
 */
val color =
    Brush.linearGradient(
        colors = listOf(DeepBlue, SeaBlue2)
    )

@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class, ExperimentalComposeUiApi::class)
@Composable
fun TokenScreen(
    viewModel: WalletViewModel = hiltViewModel(),
    screen: Int = 1,
    toWithdraw: (String) -> Unit = {},
    onSendTo: (String) -> Unit = {},
    toTransactionHistory: (String) -> Unit = {},
    toFeeds: () -> Unit = {},
    onBack: () -> Unit = {},
    toRecieve: () -> Unit = {},
    toSwap: () -> Unit = {}
) {
    // The `Unit` key means the balance is requested only when the screen enters composition, never
    // on recomposition; later reloads come from the swipe refresh.
    LaunchedEffect(Unit) { viewModel.getWalletBalance() }
    // Index of the selected sheet option, shared by the settings dialog, the bottom sheet and the
    // body; 0 is the reset value used whenever the sheet is hidden.
    val option = remember { mutableStateOf(0) }
    // The pager opens on page `screen`, which indexes `tabData`, so the default of 1 starts on
    // "Coin".
    val pagerState = rememberPagerState(screen)
    val coroutineScope = rememberCoroutineScope()

    val bottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

    // Reset the selected sheet option whenever the sheet is hidden
    if (!bottomSheetState.isVisible) {
        option.value = 0
    }
    val handler = LocalUriHandler.current


    val tabData =
        listOf("Power", "Coin")

    val context = LocalContext.current

    // Defaults of an empty `User` and `WalletBalance` let the first frames render before the
    // LiveData emits.
    val user = viewModel.user.observeAsState(User()).value
    val balanceVisible = remember { mutableStateOf(true) }
    val walletBalance = viewModel.walletBalance.observeAsState(WalletBalance()).value
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)
    val showSettingDialog = remember {
        mutableStateOf(false)
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    val success = remember { mutableStateOf(false) }

    // On `RESULT_OK` the success flag is set, which opens the success dialog below. Any other
    // result code, including a cancelled activity, clears the flag.
    val launchSecurity =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Timber.d("pin success")
                success.value = true
            } else {
                success.value = false
            }
        }

    // `isRefreshing` is set before the IO coroutine starts. `loadTokens` receives the same state
    // object, so clearing the spinner depends on that call.
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = {
            swipeRefreshState.isRefreshing = true
            coroutineScope.launch(Dispatchers.IO) {
                refreshTokenScreen(viewModel, swipeRefreshState)
            }
        }) {

        // Shown only while the flag is true; a dismiss clears it, which removes the dialog on the
        // next composition.
        if (showSettingDialog.value) {
            Dialog(onDismissRequest = { showSettingDialog.value = false }) {
                TokenScreenSecurityCard(option, launchSecurity, context).invoke()
            }
        }
        if (success.value) {
            // The empty dismiss handler means a back press or an outside tap cannot close this
            // dialog. Only `successDialogContent`, which holds the `success` state, can clear it.
            Dialog(onDismissRequest = {}) {
                SuccessCard(success = success)
            }
        }

        // The sheet starts hidden. The body gets both `bottomSheetState` and `option`, so it can
        // choose what the sheet shows before opening it.
        ModalBottomSheetLayout(
            sheetContent = {
                bottomSheetContent(
                    option,
                    viewModel,
                    toWithdraw,
                    onSendTo,
                    toFeeds
                )
            },
            sheetState = bottomSheetState,
            sheetShape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
        ) {

            TokenScreenBody(
                onBack = onBack,
                pagerState = pagerState,
                showSettingDialog = showSettingDialog,
                tabData = tabData,
                coroutineScope = coroutineScope,
                balanceVisible = balanceVisible,
                walletBalance = walletBalance,
                user = user,
                bottomSheetState = bottomSheetState,
                toRecieve = toRecieve,
                toSwap = toSwap,
                toTransactionHistory = toTransactionHistory,
                context = context,
                option = option
            )
        }
    }
}

/**
 * Uses `composed` so each use of the modifier keeps its own animation state.
 */
fun Modifier.customTabIndicatorOffset(
    currentTabPosition: TabPosition
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "tabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // The target centers the 10dp indicator on the tab. For example, a tab with left 100dp and
    // width 80dp gives 100 + 40 − 5 = 135dp. Changes animate over 100ms.
    val indicatorOffset by animateDpAsState(
        targetValue = currentTabPosition.left + currentTabPosition.width / 2 - 10.dp / 2,
        animationSpec = tween(durationMillis = 100, easing = FastOutSlowInEasing)
    )
    // Filling the width and then wrapping at `BottomStart` places the 10dp box at the bottom-left
    // corner, so the x offset alone sets its position.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(10.dp)
}
