/*
 * Composable that shows a one-line, centred summary of the pending transfer, built from the typed
 * amount and the recipient's username. It extends AnimatedVisibilityScope, so it can only be
 * called inside an AnimatedVisibility content block, as SendFidleContent does.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.composenents.TextCompose

@Composable
internal  fun AnimatedVisibilityScope.SendFidleAmountText(
    user: User,
    amount: MutableState<TextFieldValue>
) {
    val address = user
    // Reading amount.value here recomposes this text on every edit of the amount field, so amount
    // "5" and username "u1" render as "send 5 FIDLE to u1".
    TextCompose(
        text = "send " + amount.value.text + " FIDLE to " + address.username,
        modifier = Modifier
            .padding(
                horizontal = 0.dp,
                vertical = 20.dp
            )
            .wrapContentSize(),
        fontWeight = FontWeight.Normal,
        fontSize = 15,
        textAlign = TextAlign.Center
    )
}
