/*
 * Renders a wallet summary row that shows the FIDLE and FPW amounts from a WalletBalance side by
 * side, each with its icon, label and a forward chevron. A caller builds the row with a navigation
 * callback and the balance, then invokes the instance like a function inside a composition. Both
 * halves run the same callback, and a thin gray divider sits between them. Large amounts are
 * shortened before display, so the row shows a compact figure rather than the exact balance.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.WalletBalance
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.textStroke
import com.telvedex.fidle.utils.SizeUtil

/**
 * toToken is the click handler for both halves of the row, and walletBalance supplies the two
 * amounts that are read on each composition.
 */
class WalletBalanceRow(private val toToken: (() -> Unit), private val dirty: Int,private val walletBalance: WalletBalance) {

    /**
     * The operator form lets a caller write walletBalanceRow() in a composable body, and the row
     * recomposes from the balance held when the instance was built.
     */
    @Composable
    operator fun invoke() {
        val util = SizeUtil()
        // SpaceBetween pushes the FIDLE group to the start and the FPW group to the end, leaving
        // the divider between them.
        Row(
            modifier = Modifier.padding(
                horizontal = util.getWidth(24.dp),
                vertical = SizeUtil().getHeight(24.dp)
            ), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {

            // Only this inner group takes clicks, so taps on the padding or the divider do
            // nothing.
            Row(modifier = Modifier.clickable(onClick = toToken), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){

              Image(painter = painterResource(id = R.drawable.fidle_coin_icon), contentDescription = "", modifier = Modifier.size(30.dp))

            Column(Modifier.padding(horizontal = SizeUtil().getHeight(10.dp)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                // Large balances are abbreviated to whole thousands or millions with a K or M
                // suffix
                TextCompose(
                    text = if(walletBalance.balances.main.FIDLE >= 1000000){(walletBalance.balances.main.FIDLE.toInt() / 1000000).toString()+"M"}else if(walletBalance.balances.main.FIDLE >= 1000){(walletBalance.balances.main.FIDLE.toInt() / 1000).toString()+"K"}else{walletBalance.balances.main.FIDLE.toString()},
                    modifier = Modifier,
                    fontSize = 20,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
                TextCompose(
                    text = "FIDLE",
                    modifier = Modifier.padding(top = 5.dp),
                    fontSize = 14,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }
                // The chevron sits inside the clickable group, so tapping it has the same effect
                // as tapping the amount.
                Icon(painter = painterResource(id = R.drawable.ic_baseline_navigate_next_24), contentDescription = "", tint = textStroke )
            }
            // The 1dp gray spacer draws the vertical rule between the two groups. It gets its
            // height from fillMaxHeight instead of a fixed value.
            Spacer(modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
                .background(gray_al))

            // The FPW group runs the same toToken callback as the FIDLE group, so neither half
            // opens a separate destination.
            Row(modifier = Modifier.clickable(onClick = toToken), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){

                Image(painter = painterResource(id = R.drawable.fidle_power_icon), contentDescription = "", modifier = Modifier.size(30.dp))

                Column(Modifier.padding(horizontal = SizeUtil().getHeight(10.dp)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                    // Uses the same thresholds as FIDLE. For example, 2,500,000 reaches the first
                    // branch and becomes "2M", and 3,200 becomes "3K". Values under 1000 are shown
                    // with the field's own toString, without any suffix.
                    TextCompose(
                        text = if(walletBalance.balances.main.FPW >= 1000000){(walletBalance.balances.main.FPW.toInt() / 1000000).toString()+"M"}else if(walletBalance.balances.main.FPW >= 1000){(walletBalance.balances.main.FPW.toInt() / 1000).toString()+"K"}else{walletBalance.balances.main.FPW.toString()},
                        modifier = Modifier,
                        fontSize = 20,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                    TextCompose(
                        text = "FPW",
                        modifier = Modifier.padding(top = 5.dp),
                        fontSize = 14,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }
                Icon(painter = painterResource(id = R.drawable.ic_baseline_navigate_next_24), contentDescription = "", tint = textStroke )
            }
        }
    }
}
