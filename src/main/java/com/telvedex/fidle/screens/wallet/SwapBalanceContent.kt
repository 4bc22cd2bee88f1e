/*
 * Renders a swap form that converts between FPW and FIDLE, with a "You Pay" row holding an
 * editable amount and a "You Get" row showing the converted result. The caller owns two
 * MutableState values: the pay text and the revert flag. Because invoke reads both, any change to
 * them recomposes the form. When revert is false the user pays FPW and gets FIDLE; when it is true
 * every icon, label, balance and conversion direction flips together. Tapping the round card
 * between the rows toggles revert and clears the pay text.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.WalletBalance
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.textStroke
import com.telvedex.fidle.utils.SizeUtil

/**
 * Holds the wallet snapshot and the shared pay and revert states; it renders through invoke, so
 * callers write SwapBalanceContent(...)() inside a composable.
 */
class SwapBalanceContent(
    private val walletBalance: WalletBalance,
    private val pay: MutableState<TextFieldValue>,
    private val revert: MutableState<Boolean>
) {
    /**
     * Opt-in is needed for the clickable Material Card overload used for the swap toggle.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The header is padded at the end by 10dp so its right edge lines up with the pay
            // field below.
            TextCompose(text = "You Pay", modifier = Modifier
                .padding(end = 10.dp)
                .fillMaxWidth(), color = textStroke, fontWeight = FontWeight.Normal, fontSize = 14,
                textAlign = TextAlign.End)
            Row(horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                Row(horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically) {
                    // The pay side shows the FIDLE coin when revert is true and the power icon
                    // otherwise; the get row uses the opposite test so the two rows never show the
                    // same currency.
                    Image(painter = painterResource(id = if (revert.value)
                        R.drawable.fidle_coin_icon else R.drawable.fidle_power_icon), contentDescription = "",
                        modifier = Modifier.size(60.dp))
                    TextCompose(text = if (revert.value) "FIDLE" else "FPW", modifier = Modifier.padding(
                        horizontal = 10.dp
                    ), fontSize = 20, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
                }
                // The callback is remembered with pay as its key, so the same lambda is reused
                // across recompositions unless a different state object is passed in. Every edit,
                // including caret moves, is written back into pay.
                TextField(value = pay.value,
                    onValueChange = remember(pay) { { newValue: TextFieldValue -> pay.value = newValue } },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier
                        .width(SizeUtil().getWidth(150.dp))
                        .clip(RoundedCornerShape(12.dp)),
                    textStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.End),
                    placeholder = { Text(text = "0.0") },
                    colors = TextFieldDefaults.textFieldColors(textColor = Color.Black,
                        disabledTextColor = Color.Transparent, backgroundColor = Color.White,
                        focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent, placeholderColor = Color.Black))
            }
            // The balance shown is for the currency being paid: FIDLE when revert is true, FPW
            // otherwise.
            TextCompose(text = "Balance: ${if (revert.value) walletBalance.balances.main.FIDLE else walletBalance.balances.main.FPW}",
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth(), color = textStroke, fontWeight = FontWeight.Normal, fontSize = 14,
                textAlign = TextAlign.End)
            // The Box stacks the centred divider and the toggle card in one layer, so the card
            // sits over the line between the two halves.
            Box(contentAlignment = Alignment.TopStart) {
                Divider(modifier = Modifier
                    .align(Alignment.Center)
                    .padding(vertical = 8.dp), color = gray_al, thickness = 1.dp)
                // Swaps the pay and get currencies
                Card(onClick = remember(revert, pay) {
                    {
                        revert.value = !revert.value
                        // The pay text is reset so an amount typed in one currency is not reread
                        // in the other; for example, 5000 FPW would otherwise become 5000 FIDLE.
                        // Empty text also makes the get row show 0.0.
                        pay.value = TextFieldValue()
                    }
                }, shape = CircleShape, elevation = 5.dp) {
                    SwapImage()
                }
            }
            // Unlike the pay header, this label has no end padding, so it aligns with the full row
            // width.
            TextCompose(text = "You Get", modifier = Modifier.fillMaxWidth(), color = textStroke,
                fontWeight = FontWeight.Normal, fontSize = 14, textAlign = TextAlign.End)
            Row(horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                Row(horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically) {
                    // The negated test mirrors the pay row: with revert false the get side shows
                    // the FIDLE coin.
                    Image(painter = painterResource(id = if (!revert.value)
                        R.drawable.fidle_coin_icon else R.drawable.fidle_power_icon), contentDescription = "",
                        modifier = Modifier.size(60.dp))
                    TextCompose(text = if (!revert.value) "FIDLE" else "FPW", modifier = Modifier.padding(
                        horizontal = 10.dp
                    ), fontSize = 20,
                        fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
                }
                // Paying FPW yields a thousandth in FIDLE, paying FIDLE yields a thousandfold in FPW
                TextCompose(text = if (pay.value.text.isEmpty()) "0.0" else (
                        if (!revert.value) ((pay.value.text.toDoubleOrNull() ?: 0.0) / 1000)
                        else ((pay.value.text.toDoubleOrNull() ?: 0.0) * 1000)).toString(),
                    modifier = Modifier, fontSize = 22,
                    fontWeight = FontWeight.SemiBold, textAlign = TextAlign.End)
            }
            // This is the balance of the currency received: FIDLE when revert is false, FPW when
            // it is true. It is the mirror of the pay balance above.
            TextCompose(text = "Balance: ${if (!revert.value)
                walletBalance.balances.main.FIDLE else walletBalance.balances.main.FPW}",
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth(), color = textStroke, fontWeight = FontWeight.Normal, fontSize = 14,
                textAlign = TextAlign.End)
        }
    }

}
