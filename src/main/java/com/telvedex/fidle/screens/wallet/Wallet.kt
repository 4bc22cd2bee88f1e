/*
 * Renders the wallet screen and keeps its display state in sync with the WalletViewModel. The view
 * model's transaction, user and walletBalance LiveData are observed as Compose state, each with a
 * placeholder value so the first frame can draw before anything is emitted. A swipe-to-refresh
 * gesture asks the view model to reload the user, balance and transaction history, and each reload
 * reaches the UI through those same LiveData streams. Local remembered state holds purely visual
 * choices: whether the balance eye is open, whether the currency picker is expanded, and which
 * currency the balance is shown in. Navigation is not done here; every button or tap calls one of
 * the lambda parameters supplied by the caller.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Token
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.telvedex.fidle.data.dataModels.Balance
import com.telvedex.fidle.data.dataModels.Balances
import com.telvedex.fidle.data.dataModels.Transaction
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.data.dataModels.WalletBalance
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blueGradient
import com.telvedex.fidle.ui.theme.greenGradient
import com.telvedex.fidle.ui.theme.textStroke
import com.telvedex.fidle.utils.SizeUtil
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Draws the whole wallet screen from view-model state plus three pieces of remembered UI state,
 * and hands every navigation action to a caller lambda, each of which defaults to doing nothing.
 */
@Composable
fun Wallet(
    viewModel: WalletViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    toPlans: () -> Unit = {},
    onReceive: () -> Unit = {},
    toToken: () -> Unit = {},
    onWithdraw: (name: String) -> Unit = {},
    toTransactionHistory: (name: String) -> Unit = {},
    toTransactionDetails: (name: String) -> Unit = {}
) {
    // The fallback is an empty flow of PagingData, so collectAsLazyPagingItems always has a flow
    // to collect before the LiveData has emitted anything; when the LiveData later emits a new
    // flow, the next recomposition collects that one instead.
    val transaction = viewModel.transaction.observeAsState(flowOf<PagingData<Transaction>>())
    val pagingLazyItems: LazyPagingItems<Transaction> = transaction.value.collectAsLazyPagingItems()
    // Decides which eye icon the toggle button draws and whether the balance amount is shown;
    // every tap flips it between true and false.
    val balanceVisible = remember {
        mutableStateOf(value = true)
    }

    // Shared by the two arrow buttons and by the currency picker row, so that all three stay
    // consistent with each other.
    val currencyExpanded = remember {
        mutableStateOf(false)
    }

    // Holds the currency code for the balance line. It is passed into SelectCurrency as the state
    // object itself, not as its value, so changes made there reach the when-expression that
    // chooses the amount.
    val showingCurrency = remember {
        mutableStateOf("FIDLE")
    }

    val coroutineScope = rememberCoroutineScope()

    // A default User() is used until the LiveData emits, so the level-rank checks below run
    // against that default object on the first frame.
    val user = viewModel.user.observeAsState(User()).value

    // The placeholder has all four balance amounts at 0.0 and an empty percentage string, so the
    // balance line shows zeros and the percentage row stays hidden until real data arrives.
    val walletBalance = viewModel.walletBalance.observeAsState(
        WalletBalance(Balances(Balance(0.0, 0.0, 0.0, 0.0)), "")
    ).value

    Timber.d("wallet balance$walletBalance")

    // Created as not refreshing; the flag is set to true by hand when a pull happens and set back
    // to false only after the reload coroutine finishes.
    val swipeState = rememberSwipeRefreshState(isRefreshing = false)

    // The refresh coroutine runs on rememberCoroutineScope, so it is cancelled if the screen
    // leaves composition before the reload has finished.
    SwipeRefresh(state = swipeState, onRefresh = {
        swipeState.isRefreshing = true
        coroutineScope.launch (Dispatchers.IO){
            // The three reloads run one after another in this order: user, then balance, then
            // transaction history. Only after all three have returned is the spinner cleared.
            viewModel.getUser()
            viewModel.walletBalance()
            viewModel.getTransactionHistory()
            swipeState.isRefreshing = false
        }
    }) {
        // Children of this Box stack on top of each other: the fixed-height gradient band is drawn
        // first, and the full-size Column is painted over it.
        Box(modifier = Modifier.background(Color.White)) {
            // Horizontal band at half alpha: solid greenGradient up to 40% of the width, a blend
            // between 40% and 60%, then solid blueGradient to the right edge. The height goes
            // through SizeUtil, starting from 400.dp.
            Box(
                modifier = Modifier
                    .height(SizeUtil().getHeight(400.dp))
                    .fillMaxWidth()
                    .background(
                        brush = Brush.horizontalGradient(
                            0.4f to greenGradient,
                            0.6f to blueGradient
                        ), alpha = .5f
                    )
            ) {

            }
            // Covers the whole screen with a vertical wash at 40% alpha. It is greenGradient down
            // to the halfway point, fades to white by 70% of the height, and stays white below
            // that.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            0.5f to greenGradient,
                            0.7f to Color.White
                        ), alpha = .4f
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The back button is aligned to the start edge and the title to the centre of the
                // same full-width Box, so the title stays centred whatever the width of the
                // button.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                ) {

                    IconButton(
                        onClick = {
                            onBack()
                        },
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                    ) {
                        icons.attach
                    }
                    // The title reads "Demo Wallet" only when the user's level rank is exactly 1;
                    // every other rank shows "Wallet".
                    TextCompose(
                        text = if (user.level.rank == 1) {
                            "Demo Wallet"
                        } else {
                            "Wallet"
                        },
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 20,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .wrapContentSize()
                    )

                }

                // The demo banner uses the same rank-equals-1 test as the title, so the two always
                // agree. Tapping anywhere on the card calls toPlans.
                AnimatedVisibility(
                    visible = user.level.rank == 1,
                    ) {
                    // fillMaxWidth comes before the chained width and height in the modifier
                    // chain. Because of that order, the SizeUtil width of 326.dp does not cap the
                    // card's width, while the 116.dp height still applies.
                    Card(
                        modifier = Modifier.fillMaxWidth()
                            .padding(10.dp)
                            .clickable(onClick = toPlans)
                            .then(
                                Modifier
                                    .width(SizeUtil().getWidth(326.dp))
                                    .height(116.dp)
                            ),
                        backgroundColor = blueGradient
                    ) {
                        TextCompose(
                            text = "You are currently on demo wallet click to signup on a plan to get more features",
                            color = Color.White,
                            fontSize = 12,
                            modifier = Modifier
                                .padding(10.dp),
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // The balance card is fixed to a height and width taken from SizeUtil, and
                // verticalScroll lets its content scroll when that content is taller than the
                // card.
                Card(
                    modifier = Modifier
                        .then(
                            Modifier.height(SizeUtil().getHeight(160.dp))
                        )
                        .then(
                            Modifier.width(SizeUtil().getWidth(326.dp))
                        )
                        .verticalScroll(rememberScrollState()),

                    shape = RoundedCornerShape(percent = 10)
                ) {
                    Column(
                        modifier = Modifier.wrapContentHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        TextCompose(
                            text = "Balance",
                            color = textStroke,
                            modifier = Modifier
                                .padding(10.dp)
                        )
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            TextCompose(
                                text = "${showingCurrency.value} ",
                                fontSize = 12,
                            )
                            // Picks the amount field that matches showingCurrency. For example,
                            // "USD" reads the USD value of the FIDLE held. The balance holds no
                            // BTC or ETH, so those and any other code show the FIDLE amount.
                            TextCompose(
                                text = if (!balanceVisible.value) "**** " else "${
                                    when (showingCurrency.value) {
                                        "FIDLE" -> {
                                            walletBalance.balances.main.FIDLE

                                        }
                                        "USD" -> {
                                            walletBalance.balances.main.FIDLE_USD
                                        }
                                        "BTC" -> {
                                            walletBalance.balances.main.FIDLE
                                        }
                                        "ETH" -> {
                                            walletBalance.balances.main.FIDLE
                                        }
                                        else -> walletBalance.balances.main.FIDLE
                                    }.format(0)
                                } ",
                                fontSize = 12,
                                fontWeight = FontWeight.SemiBold
                            )
                            // The down and up arrow buttons have opposite visibility conditions,
                            // so exactly one of them shows at a time. Both just flip
                            // currencyExpanded, which also shows or hides the picker row below.
                            AnimatedVisibility(visible = !currencyExpanded.value) {
                                IconButton(
                                    onClick = {
                                        currencyExpanded.value = !currencyExpanded.value
                                    }
                                ) {
                                    icons.outlinedArrowDown
                                }
                            }
                            AnimatedVisibility(visible = currencyExpanded.value) {
                                IconButton(
                                    onClick = {
                                        currencyExpanded.value = !currencyExpanded.value
                                    }
                                ) {
                                    icons.outlinedArrowUp
                                }
                            }

                        }
                        // The picker slides in from an offset equal to its own size, so it starts
                        // one full width to the right and one full height down. For example, a
                        // 200×40 row starts 200 pixels right and 40 pixels down, then moves into
                        // place. When it leaves, it only fades out.
                        AnimatedVisibility(
                            currencyExpanded.value,
                            enter = slideIn(
                                initialOffset = {
                                    IntOffset(x = it.width, y = it.height)
                                }
                            ),
                            exit = fadeOut()
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(5.dp)
                            ) {
                                // The state object itself is handed over, so anything
                                // SelectCurrency writes to it recomposes the balance line above.
                                SelectCurrency(selectedCurrency = showingCurrency)
                            }
                        }


                        // The button's outer size and the icon's size inside it are both taken
                        // from SizeUtil, starting from 50.dp and 30.dp.
                        IconButton(
                            onClick = { balanceVisible.value = !balanceVisible.value },
                            modifier = Modifier
                                .size(SizeUtil().getSize(50.dp))
                        ) {
                            // Computed once so that both icon branches below use the same size.
                            val size = SizeUtil().getSize(30.dp)

                            // The open-eye icon is shown while balanceVisible is true; after one
                            // tap the crossed-out icon replaces it.
                            if (balanceVisible.value) {
                                Icon(
                                    imageVector = Icons.Outlined.Visibility,
                                    contentDescription = "visibility",
                                    tint = Color.Gray,
                                    modifier = Modifier
                                        .size(size)
                                )
                            } else {
                                Icon(
                                    imageVector = Icons.Outlined.VisibilityOff,
                                    contentDescription = "visibility",
                                    tint = Color.Gray,
                                    modifier = Modifier
                                        .size(size)
                                )
                            }

                        }
                        Spacer(modifier = Modifier.height(height = 15.dp))
                        // SpaceEvenly spreads the "Rate:" label and the two buttons across the
                        // full card width with equal gaps between and around them.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(5.dp)
                        ) {
                            TextCompose(
                                text = "Rate:",
                                fontSize = 10,
                                fontWeight = FontWeight.Light,
                                modifier = Modifier.padding(vertical = 20.dp)
                            )

                            // Calls onWithdraw with a fixed string argument, whatever the selected
                            // currency or balance is.
                            Button(
                                onClick = {
                                    onWithdraw("name")
                                },
                                modifier = Modifier
                                    .padding(5.dp), shape = RoundedCornerShape(20.dp)
                            ) {
                                TextCompose(
                                    text = "Withdraw"
                                )
                            }
                            Button(
                                onClick = {
                                    onReceive()
                                },
                                modifier = Modifier
                                    .padding(5.dp),
                                shape = RoundedCornerShape(20.dp)
                            ) {
                                TextCompose(
                                    text = "Receive"
                                )
                            }

                        }

                    }
                    // This row is shown only when the percentage string is not empty, so it stays
                    // hidden while the placeholder balance, whose percentage is empty, is in use.
                    AnimatedVisibility(
                        visible = walletBalance.percentage.isNotEmpty()
                    ){
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.wrapContentWidth()
                        ) {
                            Box(
                                modifier = Modifier
                                    .padding(5.dp)
                                    .then(
                                        Modifier.width(50.dp)
                                    )
                            ) {
                                // The raw percentage string is passed as the id that
                                // UpOrDownIndicator receives.
                                UpOrDownIndicator(id = walletBalance.percentage)
                            }
                            // Appends a percent sign to the raw string. For example, a percentage
                            // of "2.5" is shown as "2.5%".
                            TextCompose(
                                text = if (walletBalance.percentage.isNotEmpty()) {
                                    "${walletBalance.percentage}%"
                                } else {
                                    "(0.0%)"
                                }
                            )
                        }
                    }
                }
                // Vertical gap between the balance card and the tokens card; its height also goes
                // through SizeUtil.
                Spacer(modifier = Modifier.height(SizeUtil().getHeight(25.dp)))
                Card(
                    modifier = Modifier
                        .then(
                            Modifier.height(SizeUtil().getHeight(116.dp))
                        )
                        .then(
                            Modifier.width(SizeUtil().getWidth(326.dp))
                        ),
                    shape = RoundedCornerShape(percent = 10)
                ) {
                    // The whole Column is clickable and calls toToken. The "View all" button below
                    // calls the same lambda, so both lead to the same destination.
                    Column(
                        Modifier
                            .fillMaxSize()
                            .clickable {
                                toToken()
                            },
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(5.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // Takes half of the row's width for the token icon and the two text
                            // lines, which leaves the rest of the row for the "View all" button.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(fraction = 0.5f),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The click handler of this icon button is empty, so tapping the
                                // icon does nothing of its own.
                                IconButton(onClick = { }) {
                                    Icon(
                                        imageVector = Icons.Outlined.Token,
                                        contentDescription = null
                                    )
                                }
                                Column {
                                    TextCompose(
                                        text = "Tokens",
                                        fontWeight = FontWeight.Normal
                                    )
                                    // Joins the four token symbols with the value of fidleIcon
                                    // placed between each pair.
                                    TextCompose(
                                        text = "BTC $fidleIcon ETH $fidleIcon USDC $fidleIcon USDT",
                                        fontSize = 8,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                }
                            }

                            Button(
                                onClick = {
                                    toToken()
                                },
                                shape = RoundedCornerShape(50)

                            ) {
                                TextCompose(text = "View all")
                            }
                        }
                        Box(
                            modifier = Modifier
                                .padding(10.dp)
                        ) {
                        }
                    }
                }
                // SpaceBetween pushes the "Transaction History" heading to the start edge and the
                // "See All" link to the end edge of the same row.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    TextCompose(
                        text = "Transaction History",
                        fontWeight = FontWeight.Normal,
                        color = textStroke,
                        fontSize = 15,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .padding(10.dp)
                            .wrapContentSize()
                    )
                    // Only this label is clickable in the row; it opens the FIDLE transaction
                    // history.
                    TextCompose(
                        text = "See All",
                        color = textStroke,
                        fontWeight = FontWeight.Normal,
                        fontSize = 15,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .padding(10.dp)
                            .clickable(onClick = {
                                toTransactionHistory("FIDLE")
                            })
                            .wrapContentSize()
                    )
                }
                // The paged transaction items are rendered through LazyLoader inside a single item
                // of this LazyColumn, not as one LazyColumn item per transaction.
                LazyColumn {
                    item {
                        // Each transaction row is built by TransactionItem. Its click calls
                        // toTransactionDetails with the tapped transaction's id.
                        LazyLoader(items = pagingLazyItems, dataItem = { item ->
                            TransactionItem(tran = item, onClick = {
                                toTransactionDetails(item.id)
                            })
                        })
                    }
                }
            }
        }
    }

}
