/*
 * Builds the wallet screen in Compose: a vertically scrolling column with a header row (back
 * button and "Wallet" title), then a row of tabs with a settings icon, then a two-page horizontal
 * pager. All state and callbacks come in through the constructor and are only read when invoke()
 * runs during composition. The same pagerState drives the TabRow's selected index, its indicator
 * from tabIndicator, and the HorizontalPager, so tapping a tab and swiping pages stay in step. The
 * settings icon writes true into the shared showSettingDialog state, and pagerContent builds the
 * pages from the balance, user, sheet state, navigation callbacks and option.
 */
package com.telvedex.fidle.screens.wallet

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.data.dataModels.WalletBalance
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.utils.SizeUtil
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Opting in is required because PagerState and HorizontalPager come from the experimental
 * Accompanist pager API and ModalBottomSheetState from experimental Material.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
internal class TokenScreenContent(
    private val onBack: () -> Unit,
    private val dirty: Int,
    private val pagerState: PagerState,
    private val showSettingDialog: MutableState<Boolean>,
    private val tabData: List<String>,
    private val scope: CoroutineScope,
    private val balanceVisible: MutableState<Boolean>,
    private val walletBalance: WalletBalance,
    private val user: User,
    private val bottomSheetState: ModalBottomSheetState,
    private val toRecieve: () -> Unit,
    private val toSwap: () -> Unit,
    private val toTransactionHistory : (String) -> Unit,
    private val context: Context,
    private val option: MutableState<Int>,
) {

    /**
     * As an operator invoke, an instance is called like a composable function, as in
     * TokenScreenContent(...)(), so it can only be called from inside another composable.
     */
    @Composable
    operator fun invoke() {
        // The scroll state is remembered, so the scroll position survives recomposition but not
        // leaving the composition.
        Column(modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Box(modifier = Modifier
                .fillMaxWidth().padding(10.dp), contentAlignment = Alignment.TopStart){

                // The click lambda is remembered with onBack as its key, so a new lambda is made
                // only when a different onBack is passed in. A tap calls onBack.
                IconButton(
                    onClick = remember(onBack) { { onBack() } },
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    Image(
                        painter = painterResource(R.drawable.notification_icon), contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)

                    )
                }

                // The title is centered in the same Box that holds the button at CenterStart, so
                // the title stays centered on the full width whatever the button's size.
                TextCompose(
                    name = "Wallet",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentSize(),
                    fontWeight = FontWeight.SemiBold,
                    font = 20,
                    textAlign = TextAlign.Center
                )
            }

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.fillMaxSize().padding(10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ){
                    // The horizontal padding on each side comes from SizeUtil().getWidth(10.dp).
                    // SpaceBetween puts the tab row at the start and the settings icon at the end.
                    Row(modifier = Modifier.fillMaxWidth().padding(start = SizeUtil().getWidth(10.dp), end = SizeUtil().getWidth(10.dp)),
                        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
                        // The selected tab is pagerState.currentPage, so it changes when the pager
                        // is swiped. The empty divider lambda replaces the default divider, so no
                        // divider is drawn. tabContent gets the tab titles, the same pagerState
                        // and the coroutine scope.
                        TabRow(selectedTabIndex = pagerState.currentPage, modifier = Modifier.width(200.dp),
                            backgroundColor = Color.White, contentColor = Color.Black,
                            indicator = { tabIndicator(pagerState, it) },
                            divider = {  },
                            tabs = {
                                tabContent(tabData, pagerState, scope)
                            })

                        // Opens the settings dialog
                        Icon(
                            painter = painterResource(R.drawable.setting),
                            contentDescription = "",
                            modifier = Modifier.clickable(onClick = remember(showSettingDialog) { { showSettingDialog.value = true } }),
                            tint = Color.Unspecified,
                        )
                    }

                    // count is fixed at 2 and not read from tabData.size, so tabData is expected
                    // to hold two titles to match the pages. pagerContent runs on every
                    // recomposition and returns the page content lambda. It also receives dirty,
                    // which this class does not read itself.
                    HorizontalPager(
                        count = 2,
                        state = pagerState,
                        modifier = Modifier,
                        content = pagerContent(
                            balanceVisible,
                            walletBalance,
                            user,
                            scope,
                            bottomSheetState,
                            toRecieve,
                            dirty,
                            toSwap,
                            toTransactionHistory,
                            context,
                            option
                        ))
                }
            }
        }
    }
}
