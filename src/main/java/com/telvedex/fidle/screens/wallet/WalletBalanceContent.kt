/*
 * Draws the wallet balance card, with a label and eye toggle, the balance in the chosen currency,
 * withdraw and deposit buttons, and a currency dropdown. All interactive state lives in
 * MutableState objects that the caller owns. Each toggle or currency pick is written straight into
 * that state, which makes Compose recompose this function with the new values. Withdraw and
 * deposit taps are passed out through the callbacks, and no wallet work happens here.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.data.dataModels.WalletBalance
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.textStroke
import com.telvedex.fidle.utils.SizeUtil
import com.telvedex.fidle.R

/**
 * The three MutableState parameters must be remembered by the caller. If a plain mutableStateOf
 * were passed in fresh on each call, the visibility, currency and menu state would reset whenever
 * the parent recomposes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WalletBalanceContent(
    currencyExpanded: MutableState<Boolean>,
    showingCurrency: MutableState<String>,
    balanceVisible: MutableState<Boolean>,
    walletBalance: WalletBalance,
    onWithdraw: (String) -> Unit,
    onReceive: () -> Unit
) {
    // A new SizeUtil is built on every recomposition. Its getWidth and getHeight wrap the outer
    // padding and the button and dropdown widths, while the button heights stay at a raw 40 dp.
    val util = SizeUtil()
    // The Box stacks three children in the same area: the text column at top-start, the button row
    // at bottom-center and the dropdown at top-end. Because the dropdown is declared last, it is
    // drawn above the column where they overlap.
    Box(
        modifier = Modifier
            .padding(horizontal = util.getWidth(24.dp), vertical = util.getHeight(24.dp))
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextCompose(
                    text = "Your Balance",
                    modifier = Modifier.wrapContentSize(),
                    color = textColor,
                    fontWeight = FontWeight.Normal,
                    fontSizeInSp = 14,
                    textAlign = TextAlign.Start
                )
                // Shows the open-eye icon while amounts are visible and the crossed-out one while
                // hidden. Since clickable comes before padding in the modifier chain, taps on the
                // 5 dp horizontal padding also flip the flag.
                Icon(
                    painter = painterResource(
                        if (balanceVisible.value) R.drawable.ic_action_visibility
                        else R.drawable.ic_action_visibility_off
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { balanceVisible.value = !balanceVisible.value }
                        .padding(horizontal = 5.dp)
                        .wrapContentSize(),
                    tint = textStroke
                )
            }
            // Only the exact string "FPW" selects the FPW amount, and any other value falls
            // through to FIDLE. For example, "FPW" with visibility on and an FPW amount of 12.5
            // shows "12.5 FPW". When hidden, both currencies show the same five asterisks, so the
            // mask does not hint at the amount's length.
            TextCompose(
                text = when (showingCurrency.value) {
                    "FPW" -> if (balanceVisible.value) "${walletBalance.balances.main.FPW} FPW" else "*****"
                    else -> if (balanceVisible.value) "${walletBalance.balances.main.FIDLE} FIDLE" else "*****"
                },
                modifier = Modifier.wrapContentSize(),
                color = textColor,
                fontWeight = FontWeight.SemiBold,
                fontSizeInSp = 20,
                textAlign = TextAlign.Start
            )
        }
        // SpaceBetween pins withdraw to the left edge and deposit to the right. The withdraw click
        // always passes an empty string to onWithdraw.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            //withdraw button
            OutlinedButton(
                onClick = { onWithdraw("") },
                modifier = Modifier
                    .width(util.getWidth(120.dp))
                    .height(40.dp),
                shape = RoundedCornerShape(18),
                border = BorderStroke(1.dp, deepBlue),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = Color.White
                ),
            ) {
                TextCompose(
                    text = "Withdraw",
                    modifier = Modifier.wrapContentSize(),
                    color = deepBlue,
                    fontWeight = FontWeight.Medium,
                    fontSizeInSp = 12,
                    textAlign = TextAlign.Start
                )
            }
            //receive button
            OutlinedButton(
                onClick = { onReceive() },
                modifier = Modifier
                    .width(util.getWidth(120.dp))
                    .height(40.dp),
                shape = RoundedCornerShape(18),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = deepBlue
                ),
            ) {
                // The deposit button is styled as the inverse of withdraw, with a deepBlue fill
                // and white text. It calls onReceive with no argument.
                TextCompose(
                    text = "Deposit",
                    modifier = Modifier.wrapContentSize(),
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                    fontSizeInSp = 12,
                    textAlign = TextAlign.Start
                )
            }
        }
        // Tapping the box writes the requested expanded value back to the shared flag. Its 53 dp
        // scaled width sets the area that is pinned to the top-end corner.
        ExposedDropdownMenuBox(
            expanded = currencyExpanded.value,
            onExpandedChange = { currencyExpanded.value = it },
            modifier = Modifier
                .width(util.getWidth(53.dp))
                .align(Alignment.TopEnd)
        ) {
            TextCompose(
                text = showingCurrency.value,
                modifier = Modifier.wrapContentSize(),
                color = textColor,
                fontWeight = FontWeight.Medium,
                fontSizeInSp = 14,
                textAlign = TextAlign.Center
            )
            // The menu reads the same currencyExpanded flag as the box. A tap outside the menu
            // sets it to false, which closes both.
            DropdownMenu(
                expanded = currencyExpanded.value,
                onDismissRequest = { currencyExpanded.value = false }
            ) {
                // The menu only offers the currency that is not being shown, so it always holds
                // exactly one item. "FIDLE" offers FPW, and any other value, including "FPW",
                // offers FIDLE.
                if (showingCurrency.value == "FIDLE") {
                    // Both writes happen inside one click handler, so the next recomposition sees
                    // the menu closed and the new currency together. The order of the two
                    // assignments therefore has no visible effect.
                    DropdownMenuItem(onClick = {
                        currencyExpanded.value = false
                        showingCurrency.value = "FPW"
                    }) {
                        TextCompose(
                            text = "FPW",
                            modifier = Modifier.wrapContentSize(),
                            color = textColor,
                            fontWeight = FontWeight.Medium,
                            fontSizeInSp = 14,
                            textAlign = TextAlign.Center
                        )
                    }

                } else {
                    // Switching back to FIDLE stores the exact string that the check above
                    // compares against. This lets the next opening of the menu offer FPW again.
                    DropdownMenuItem(onClick = {
                        showingCurrency.value = "FIDLE"
                        currencyExpanded.value = false
                    }) {
                        TextCompose(
                            text = "FIDLE",
                            modifier = Modifier.wrapContentSize(),
                            color = textColor,
                            fontWeight = FontWeight.Medium,
                            fontSizeInSp = 14,
                            textAlign = TextAlign.Center
                        )
                    }

                }
            }
        }
    }
}
