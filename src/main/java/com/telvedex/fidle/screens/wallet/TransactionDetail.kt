/*
 * Shows the full record of one wallet transaction on a white, full-screen page. On first entry it
 * asks the injected WalletViewModel to load the transaction with the given id, then watches the
 * view model's singleTransaction LiveData and redraws as it emits. The page has a header row with
 * a back button and a centred title, then two fixed-width columns of label and value pairs. Labels
 * are ExtraBold at size 13, values Normal at size 15, and each pair is separated by a 15dp spacer.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Transaction
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.green
import com.telvedex.fidle.utils.getDate

/**
 * id picks the transaction to load, and onBack is called when the back icon is tapped; its default
 * is a no-op, so the button does nothing unless a caller passes a handler.
 */
@Composable
fun TransactionDetail(id: String, viewModel: WalletViewModel = hiltViewModel(), onBack: () -> Unit = {}) {

    // The key is Unit, so the load runs once when the screen enters composition and is not
    // repeated on recomposition; a new id passed while the screen stays composed does not trigger
    // another fetch.
    LaunchedEffect(Unit) { viewModel.getSingleTransaction(id) }
    // A default Transaction() is shown until the LiveData delivers a value, so every field below
    // shows that object's defaults at first and then switches to the loaded values.
    val transaction by viewModel.singleTransaction.observeAsState(initial = Transaction())

    // The outer box centres its content, but the column inside fills the whole box, so the content
    // is in practice laid out from the top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White), contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header is a Box rather than a Row so the title and the button are placed on
            // their own, and the title stays centred across the full width whatever the button's
            // size.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp), contentAlignment = Alignment.TopStart
            ) {
                // Explicit alignment to CenterStart overrides the box's TopStart default, so the
                // button sits at the left, level with the vertical centre of the title.
                IconButton(modifier = Modifier.align(Alignment.CenterStart), onClick = { onBack() }) {
                    Icon(
                        painter = painterResource(id = R.drawable.back_icon),
                        contentDescription = "backKey"
                    )
                }
                // wrapContentSize keeps the title only as wide as its text, so Alignment.Center
                // centres the text itself in the header.
                TextCompose(
                    text = "Transaction Details",
                    modifier = Modifier
                        .align(Alignment.Center).wrapContentSize(),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 20,
                    textAlign = TextAlign.Center,
                )
            }

            // With SpaceBetween, the two columns are pushed to the left and right edges. Each
            // column is 190dp, so together they need 380dp plus 20dp of row padding, 400dp in all.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The left column holds amount, type, hash, status and destination address; its
                // 10dp padding sits inside the 190dp width, which leaves 170dp for text.
                Column(
                    modifier = Modifier
                        .width(190.dp)
                        .padding(10.dp)
                ) {
                    TextCompose(
                        text = "Amount",
                        modifier = Modifier,
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 13,
                        textAlign = TextAlign.Start
                    )
                    // Amount and currency are joined with a single space, for example an amount of
                    // 12.5 and a currency of USDT give "12.5 USDT".
                    TextCompose(
                        text = "${transaction.amount} ${transaction.currency}",
                        modifier = Modifier,
                        fontWeight = FontWeight.Normal,
                        fontSize = 15,
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    TextCompose(
                        text = "Transaction Type",
                        modifier = Modifier,
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 13,
                        textAlign = TextAlign.Start
                    )
                    // Type, hash and the addresses are passed through as they are, with no
                    // shortening, so long hashes wrap inside the 170dp text width.
                    TextCompose(
                        text = transaction.transaction_type,
                        modifier = Modifier,
                        fontWeight = FontWeight.Normal,
                        fontSize = 15,
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    TextCompose(
                        text = "Transaction hash",
                        modifier = Modifier,
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 13,
                        textAlign = TextAlign.Start
                    )
                    TextCompose(
                        text = transaction.trx_hash,
                        modifier = Modifier,
                        fontWeight = FontWeight.Normal,
                        fontSize = 15,
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    TextCompose(
                        text = "Status",
                        modifier = Modifier,
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 13,
                        textAlign = TextAlign.Start
                    )
                    // The match is exact and case-sensitive: only the string "completed" is shown
                    // in green, and every other value, including "Completed", any other status or
                    // the default value, is shown in red.
                    TextCompose(
                        text = transaction.status,
                        modifier = Modifier,
                        fontWeight = FontWeight.Normal,
                        fontSize = 15,
                        color = if(transaction.status == "completed") green else Color.Red,
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    TextCompose(
                        text = "To Address",
                        modifier = Modifier,
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 13,
                        textAlign = TextAlign.Start
                    )
                    TextCompose(
                        text = transaction.to_address,
                        modifier = Modifier,
                        fontWeight = FontWeight.Normal,
                        fontSize = 15,
                        textAlign = TextAlign.Start
                    )
                }

                // The right column mirrors the left one's width and padding and holds date,
                // channel, on-chain flag, description and source address.
                Column(
                    modifier = Modifier
                        .width(190.dp)
                        .padding(10.dp)
                ) {
                    TextCompose(
                        text = "Date",
                        modifier = Modifier,
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 13,
                        textAlign = TextAlign.Start
                    )
                    // The raw date_created value is never shown directly; it is always formatted
                    // through getDate first.
                    TextCompose(
                        text = transaction.date_created.getDate(),
                        modifier = Modifier,
                        fontWeight = FontWeight.Normal,
                        fontSize = 15,
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    TextCompose(
                        text = "Channel",
                        modifier = Modifier,
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 13,
                        textAlign = TextAlign.Start
                    )
                    TextCompose(
                        text = transaction.channel,
                        modifier = Modifier,
                        fontWeight = FontWeight.Normal,
                        fontSize = 15,
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    TextCompose(
                        text = "On Chain",
                        modifier = Modifier,
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 13,
                        textAlign = TextAlign.Start
                    )
                    // on_chain is turned into text with toString, so the value is shown in that
                    // form instead of a friendlier label.
                    TextCompose(
                        text = transaction.on_chain.toString(),
                        modifier = Modifier,
                        fontWeight = FontWeight.Normal,
                        fontSize = 15,
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    TextCompose(
                        text = "Description",
                        modifier = Modifier,
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 13,
                        textAlign = TextAlign.Start
                    )
                    // The description is shown in full, with no limit on lines, so a long text
                    // makes this column taller than the left one; both columns keep the Row's top
                    // alignment.
                    TextCompose(
                        text = transaction.description,
                        modifier = Modifier,
                        fontWeight = FontWeight.Normal,
                        fontSize = 15,
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    TextCompose(
                        text = "From Address",
                        modifier = Modifier,
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 13,
                        textAlign = TextAlign.Start
                    )
                    // The source address comes last in the right column, so it lines up with
                    // neither the destination address nor any other row in the left column.
                    TextCompose(
                        text = transaction.from_address,
                        modifier = Modifier,
                        fontWeight = FontWeight.Normal,
                        fontSize = 15,
                        textAlign = TextAlign.Start
                    )
                }

            }

        }
    }
}
