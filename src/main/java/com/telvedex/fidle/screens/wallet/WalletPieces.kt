/*
 * Small pieces the wallet screens call: the Wallet screen's icons and token separator, its
 * currency picker, the price-change arrow and the paged transaction list; the handler that puts a
 * fetched transaction into the view model; the swap screen's snackbar and its success and failure
 * dialogs; and the withdrawal dialog's content.
 */
package com.telvedex.fidle.screens.wallet

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Transaction
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.ErrorItem
import com.telvedex.fidle.ui.LoadingItem
import com.telvedex.fidle.ui.theme.deepBlue

/** The Wallet screen's icons, each drawn where it is read. */
internal object icons {
    /** The back button's arrow. */
    val attach: Unit
        @Composable get() = Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "back")

    val outlinedArrowDown: Unit
        @Composable get() = Icon(imageVector = Icons.Outlined.KeyboardArrowDown, contentDescription = "more currencies")

    val outlinedArrowUp: Unit
        @Composable get() = Icon(imageVector = Icons.Outlined.KeyboardArrowUp, contentDescription = "fewer currencies")
}

/** Set between the token symbols of the Wallet screen's tokens card. */
internal const val fidleIcon = "•"

/** The currencies the Wallet screen can show its balance in; a tap shows the balance in that one. */
@Composable
fun SelectCurrency(selectedCurrency: MutableState<String>) {
    listOf("FIDLE", "USD").forEach { currency ->
        TextCompose(
            text = currency,
            modifier = Modifier
                .clickable { selectedCurrency.value = currency }
                .padding(5.dp),
            fontWeight = if (currency == selectedCurrency.value) FontWeight.Bold else FontWeight.Normal,
            fontSize = 12
        )
    }
}

/** An up arrow for a rise (a percentage not starting with "-"), a down arrow for a fall. */
@Composable
fun UpOrDownIndicator(id: String) {
    val fall = id.trim().startsWith("-")
    Icon(
        imageVector = if (fall) Icons.Filled.ArrowDownward else Icons.Filled.ArrowUpward,
        contentDescription = if (fall) "down" else "up",
        tint = if (fall) Color.Red else Color(0xFF2E7D32)
    )
}

/** Draws the loaded items one under another, then a spinner while more load or an error to retry. */
@Composable
fun <T : Any> LazyLoader(items: LazyPagingItems<T>, dataItem: @Composable (T) -> Unit) {
    Column {
        for (index in 0 until items.itemCount) {
            items[index]?.let { dataItem(it) }
        }
        when (val state = if (items.loadState.refresh !is LoadState.NotLoading) items.loadState.refresh else items.loadState.append) {
            is LoadState.Loading -> LoadingItem()
            is LoadState.Error -> ErrorItem(message = state.error.localizedMessage ?: "", onClickRetry = { items.retry() })
            else -> {}
        }
    }
}

/** Puts a fetched transaction into the view model's singleTransaction. */
internal fun transactionSuccessHandler(viewModel: WalletViewModel): (Transaction) -> Unit = {
    viewModel.singleTransaction.postValue(it)
}

/** The swap screen's short message at the bottom. */
internal fun SnackBar(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@Composable
internal fun TransferSuccessfulDialog() {
    Column(Modifier.padding(30.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        TextCompose(text = "Swap Successful!", fontWeight = FontWeight.Bold, fontSize = 18)
    }
}

/** Shown after a successful swap until the user leaves the swap screen (onBack). */
@Composable
internal fun TransferFailedDialog(onBack: () -> Unit, requestSuccessful: MutableState<Boolean>) {
    Column(Modifier.padding(30.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(20.dp)) {
        TextCompose(text = "Your swap went through", fontWeight = FontWeight.SemiBold, fontSize = 16)
        OutlineButton(text = "Done", strokeColor = deepBlue, onClick = {
            requestSuccessful.value = false
            onBack()
        })
    }
}

/** The withdrawal dialog: the amount to send, then the outcome once the transfer has gone. */
@Composable
internal fun WithdrawalDialogContent(
    dialogSuccess: MutableState<Boolean>,
    onBack: () -> Unit,
    transferButtonState: MutableState<Boolean>,
    loadingTransfer: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    user: User?,
    transferAmount: MutableState<TextFieldValue>
) {
    Column(Modifier.padding(30.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(20.dp)) {
        if (dialogSuccess.value) {
            TextCompose(text = "You sent ${transferAmount.value.text} FIDLE", fontWeight = FontWeight.SemiBold, fontSize = 16)
            OutlineButton(text = "Done", strokeColor = deepBlue, onClick = { onBack() })
        } else {
            TextCompose(text = "Withdraw ${transferAmount.value.text} FIDLE${user?.username?.let { " from $it" } ?: ""}?", fontSize = 16)
            if (loadingTransfer.value) LoadingItem()
            OutlineButton(text = "Close", strokeColor = deepBlue, onClick = {
                transferButtonState.value = true
                showDialog.value = false
            })
        }
    }
}

/** The amount with the given number of decimals, e.g. 12.25.format(1) is "12.3". */
internal fun Double.format(digits: Int): String = "%.${digits}f".format(this)
