/*
 * Composable body of the send dialog: a title, the transfer summary and a Send button, all driven
 * by MutableState flags that the caller owns. The title switches between "Send FIDLE" and "Sent
 * Successful" based on success, and the summary is animated out once success becomes true. The
 * button's click handler is a SendFidleClickAction built over the same flags, so a click changes
 * state that this composable reads, and it recomposes from that change.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue

@Composable
internal  fun SendFidleContent(
    success: MutableState<Boolean>,
    onBack: () -> Unit,
    it: MutableState<Boolean>,
    progress: MutableState<Boolean>,
    showDialog2: MutableState<Boolean>,
    user: User,
    amount: MutableState<TextFieldValue>
) {
    Column(
        modifier = Modifier
            .padding(30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextCompose(
            text = if (success.value) "Sent Successful" else "Send FIDLE",
            modifier = Modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = 20.dp
                )
                .wrapContentSize(),
            color = deepBlue,
            fontWeight = FontWeight.Bold,
            fontSize = 17,
            textAlign = TextAlign.Center
        )
        // AnimatedVisibility provides the AnimatedVisibilityScope that SendFidleAmountText needs
        // as its receiver.
        AnimatedVisibility(visible = !success.value) {
            SendFidleAmountText(user = user,amount = amount)
        }
        Spacer(modifier = Modifier.height(20.dp))
        OutlineButton(
            text = "Send",
            modifier = Modifier.width(204.dp).height(height = 45.dp).clip(shape = RoundedCornerShape(15.dp)),
            borderColor = deepBlue,
            textColor = Color.White,
            onClick = remember(success, onBack, it, progress, showDialog2) {
                // remember is keyed on the state objects, not on their values, so the handler is
                // rebuilt only when a different MutableState or onBack instance is passed in.
                // Value changes reuse the handler, which reads .value at click time. The parameter
                // named it is passed in the buttonState position.
                SendFidleClickAction(onBack,it,progress,success,showDialog2)
            }
        )
    }
}
