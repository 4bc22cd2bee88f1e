/*
 * Renders a screen for swapping between the FPW and FIDLE wallet currencies and runs the swap only
 * after a PIN screen returns. The amount, the direction flag and two dialog flags are Compose
 * state shared by the balance card, the percentage chips and the activity-result callback. The
 * Swap button launches SecurityActivity. On RESULT_OK with a positive amount, the callback calls
 * model.swap with that PIN and then refreshes the wallets on success. On failure it resets the
 * form and shows a snackbar. Pull-to-refresh reloads balances on the IO dispatcher through
 * refreshWallet.
 */
package com.telvedex.fidle.screens.wallet

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.Navigation.findNavController
import com.telvedex.fidle.R
import com.telvedex.fidle.activities.SecurityActivity
import com.telvedex.fidle.data.dataModels.WalletBalance
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blueGradient
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.greenGradient
import com.telvedex.fidle.utils.SizeUtil
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@Composable
fun Swap(
    model: WalletViewModel = hiltViewModel(),
    onBack: () -> Unit = {}
) {
    // The empty WalletBalance() is used until the LiveData emits, so the first frame has a balance
    // object whose fpw or fidle values may still be null.
    val balance = model.walletBalance.observeAsState(WalletBalance()).value

    val scope = rememberCoroutineScope()
    val content = LocalContext.current

    // When false the swap goes FPW to FIDLE and the percentage chips use balance.fpw. When true
    // the swap goes FIDLE to FPW and the chips use balance.fidle. SwapBalanceCard receives the same
    // state object and can flip it.
    var reverseBalanceCard = remember {
        mutableStateOf(false)
    }
    // This holds the raw typed or chip-filled text. It is only parsed when the PIN result arrives,
    // so any string can sit here until then.
    val payAmount = remember {
        mutableStateOf(TextFieldValue(""))
    }
    // It is set true with dialog on a successful swap and false when the PIN screen is not
    // confirmed. While true, the non-dismissable dialog at the bottom is shown.
    val requestSuccessful = remember {
        mutableStateOf(false)
    }
    // It controls the dismissable dialog that shows TransferSuccessfulDialog. Dismissing it clears
    // both this flag and requestSuccessful.
    var dialog = remember {
        mutableStateOf(false)
    }
    // Any result code other than RESULT_OK, such as a back press on the PIN screen, skips the swap
    // entirely.
    val securityLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data: Intent? = it.data
                var pin = data?.getStringExtra("pin")
                Timber.d("pin success")
                // Text that is empty, non-numeric or not above zero parses to 0.0 or less, so no
                // swap is sent. For example "" becomes 0.0 and "abc" becomes null and then 0.0.
                // The PIN is still consumed silently in that case.
                if ((payAmount.value.text.toDoubleOrNull() ?: 0.0) > 0) {
                    // The direction is read from reverseBalanceCard at result time, not at the
                    // moment the button was pressed. A flip made before returning from the PIN
                    // screen therefore changes which currencies are sent.
                    model.swap(
                        payAmount.value.text.toDouble(),
                        startCurrency = if (reverseBalanceCard.value) "FIDLE" else "FPW",
                        endCurrency = if (reverseBalanceCard.value) "FPW" else "FIDLE",
                        pin.toString()
                    )
                        .addOnSuccessListener {
                            // This reloads balances into the same LiveData observed at the top, so
                            // the card and the chip amounts recompose with the new values.
                            model.retrieveWallets(model.walletBalance)
                            scope.launch {
                                // Both dialog flags are raised together (the app's NavHost is
                                // Compose, so no R.id.navHost view is there to look up).
                                run {
                                    dialog.value = true
                                    requestSuccessful.value = true
                                }
                            }
                        }
                        .addOnFailureListener {
                            // A failed swap clears the amount and restores the default FPW to
                            // FIDLE direction before the error message is shown.
                            payAmount.value = TextFieldValue("")
                            reverseBalanceCard.value = false
                            scope.launch {
                                // The exception's message is shown as is, so a null message
                                // appears as the text "null".
                                SnackBar(content, "${it.message}")
                            }
                        }
                }
            } else {
                requestSuccessful.value = false
            }
        }

    // Refreshing starts false; the flag is raised only by a pull gesture.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)

    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = {
            swipeRefreshState.isRefreshing = true
            scope.launch(Dispatchers.IO) {
                // The refresh state is handed to refreshWallet along with the model, and nothing
                // in this screen sets isRefreshing back to false.
                swapRefresh(model, swipeRefreshState)
            }
        }) {

        Box(Modifier.background(Color.White)) {
            // This is a fixed-height gradient header drawn behind the scrolling column. It has no
            // children and only supplies the background band.
            Box(
                Modifier
                    .height(SizeUtil().getHeight(400.dp))
                    .fillMaxWidth()
                    .background(
                        Brush.horizontalGradient(.4f to greenGradient, .6f to blueGradient),
                        alpha = .5f
                    )
            ) {

            }
            // The column is centered and scrollable, so the card, chips and button stay reachable
            // on short screens.
            Column(
                Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
                    .verticalScroll(rememberScrollState())
                    .background(
                        Brush.verticalGradient(.5f to greenGradient, .7f to Color.White),
                        alpha = .4f
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Card(
                    modifier = Modifier.padding(20.dp),
                    shape = RoundedCornerShape(15)
                ) {
                    SwapBalanceContent(balance, payAmount, reverseBalanceCard)()
                }

                Row(
                    Modifier
                        .padding(vertical = 15.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each chip fills the amount field with a share of the current balance in the
                    // chosen direction.
                    listOf(25, 50, 75, 100).forEach { amount ->
                        Box(
                            Modifier
                                .clip(RoundedCornerShape(50))
                                .clickable { }
                                .background(
                                    Brush.horizontalGradient(
                                        listOf(
                                            greenGradient,
                                            blueGradient
                                        )
                                    )
                                )
                        ) {
                            TextCompose(
                                "$amount%",
                                Modifier
                                    .padding(horizontal = 20.dp, vertical = 8.dp)
                                    .clickable {
                                        if (!reverseBalanceCard.value) {
                                            // amount.div(100.0) turns the Int percent into a
                                            // Double fraction. For example, with fpw = 10.0 and 25
                                            // %, 10.0 * 0.25 = 2.5, which formats as "2.5". The
                                            // "#.##" pattern keeps at most two decimals and drops
                                            // trailing zeros.
                                            DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT)).format((balance.balances.main.FPW.times(amount.div(100.0))))
                                                .let {
                                                    // Selecting the whole new text means the next
                                                    // keystroke replaces the chip value instead of
                                                    // appending to it.
                                                    payAmount.value = TextFieldValue(
                                                        text = it,
                                                        TextRange(0, it.length)
                                                    )
                                                }
                                        } else {
                                            // This uses the same computation on the fidle balance.
                                            // For example, fidle = 3.0 at 75 % gives 2.25, shown
                                            // as "2.25".
                                            DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT)).format((balance.balances.main.FIDLE.times(amount.div(100.0))))
                                                .let {
                                                    payAmount.value = TextFieldValue(
                                                        text = it,
                                                        TextRange(0, it.length)
                                                    )
                                                }
                                        }

                                    }
                                    .clip(RoundedCornerShape(15)),
                                deepBlue,
                                fontWeight = FontWeight.SemiBold,
                                textAlignment = TextAlign.Center,
                                textSize = 15
                            )
                        }
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The rate row is fixed text. It is not derived from the model or used in the
                    // swap call.
                    TextCompose(
                        "1 FIDLE",
                        Modifier.padding(horizontal = 10.dp),
                        textSize = 15,
                        textAlignment = TextAlign.Start,
                        fontWeight = FontWeight.SemiBold
                    )

                    Icon(
                        painter = painterResource(id = R.drawable.ic_mdi_approximately_equal),
                        contentDescription = ""
                    )

                    TextCompose(
                        "1000 FPW",
                        Modifier.padding(horizontal = 10.dp),
                        textSize = 15,
                        textAlignment = TextAlign.Start,
                        fontWeight = FontWeight.SemiBold
                    )

                }

                // Pressing Swap only opens the PIN screen; the swap itself happens in the launcher
                // callback above.
                OutlineButton(
                    text = "Swap",
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 50.dp)
                        .height(50.dp)
                        .clip(RoundedCornerShape(30.dp)),
                    strokeColor = deepBlue,
                    backgroundColor = deepBlue,
                    textColor = Color.White,
                    onClick = {
                        securityLauncher.launch(Intent(content, SecurityActivity::class.java).putExtra("action", "verifyPin"))
                    }
                )

            }

            // The top bar is declared after the column, so it draws on top of the scrolling
            // content and stays tappable.
            Box(Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(10.dp)) {

                // Back is delegated to the caller's onBack, which defaults to doing nothing.
                IconButton(
                    onClick = { onBack() },
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    SwapBackIcon()
                }

                TextCompose(
                    "Swap",
                    Modifier
                        .align(Alignment.Center)
                        .wrapContentSize(),
                    textSize = 20,
                    fontWeight = FontWeight.SemiBold,
                    textAlignment = TextAlign.Center
                )
            }

            // A successful swap sets both flags, so this dialog and the one below are composed at
            // the same time.
            if (dialog.value)
                Dialog(onDismissRequest = {
                    dialog.value = false
                    requestSuccessful.value = false
                }) {
                    Card(shape = RoundedCornerShape(10)) {
                        TransferSuccessfulDialog()
                    }
                }

            if (requestSuccessful.value)
                // The empty onDismissRequest ignores outside taps and back presses. This dialog
                // closes only through what TransferFailedDialog does with the onBack and
                // requestSuccessful it receives.
                Dialog(onDismissRequest = {}) {
                    Card(shape = RoundedCornerShape(10)) {
                        TransferFailedDialog(
                            onBack,
                            requestSuccessful
                        )
                    }
                }

        }
    }
}
