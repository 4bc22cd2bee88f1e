/*
 * Renders one wallet transaction as a tappable row. On the left are a round icon chosen by
 * transaction type, the description and the formatted creation date; on the right are the amount
 * with its currency and the status, with a thin divider along the bottom. Every value comes from
 * the passed Transaction, and the composable holds no state of its own, only reporting taps
 * through the optional callback.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Transaction
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.green
import com.telvedex.fidle.ui.theme.red
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.textStroke
import com.telvedex.fidle.utils.SizeUtil
import com.telvedex.fidle.utils.getDate

import java.util.Locale

import timber.log.Timber

@Composable
fun TransactionItem (tran :Transaction,onClick: (() -> Unit)? = null) {
    // Used in dp for the outer vertical padding (through SizeUtil().getHeight), the inner row
    // padding and the icon-to-text spacer, so changing it shifts all three at once.
    val gap = 10
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = SizeUtil().getHeight(gap.dp), horizontal = SizeUtil().getWidth(12.dp))
            .clickable {
                // When onClick is null the box still takes the click, but nothing runs.
                onClick?.invoke()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // SpaceBetween pushes the icon and text group to the start and the amount and status
        // column to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(gap.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ){
                // Logs the fixed text "description" each time this part is composed.
                Timber.d("description")
                Card(shape = CircleShape) {
                    Icon(
                        painter = painterResource(if (tran.transaction_type.lowercase(Locale.getDefault())  == "credit".lowercase(Locale.getDefault())) R.drawable.deposit_icon else R.drawable.withdrawal_icon) ,
                        contentDescription = "withdrawal icon",
                        modifier = Modifier.padding(3.dp),
                        tint = if(tran.transaction_type.lowercase(Locale.getDefault()) == "credit".lowercase(Locale.getDefault()))green
                        else red)
                }
                Spacer(Modifier.width(gap.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    TextCompose(
                        text = tran.description,
                        modifier = Modifier
                            .width(SizeUtil().getWidth(190.dp))
                            .wrapContentHeight(),
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 16,
                        textAlign = TextAlign.Start
                    )
                    TextCompose(
                        text = tran.date_created.getDate(),
                        modifier = Modifier.wrapContentSize(),
                        color = textStroke,
                        fontWeight = FontWeight.Normal,
                        fontSize = 14,
                        textAlign = TextAlign.Center
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                TextCompose(
                    text = "${tran.amount} ${tran.currency}",
                    modifier = Modifier
                        .wrapContentHeight()
                        .width(100.dp),
                    color = textColor,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(5.dp))
                TextCompose(
                    text = tran.status,
                    modifier = Modifier.wrapContentSize(),
                    color = if(tran.status=="completed")green else Color.Red,
                    fontWeight = FontWeight.Normal,
                    fontSize = 12,
                    textAlign = TextAlign.Center
                )
            }
        }
        // Aligned to the box's bottom inside its padding, so the line sits under the row content
        // on every item.
        Divider(modifier = Modifier.align(Alignment.BottomCenter),
            color = gray_al, thickness = 1.dp)
    }
}
