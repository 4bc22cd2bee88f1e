/*
 * Shows a swap confirmation card with an icon, a title, a message and a button, which animates in
 * and out with the caller's success flag. The component reads successState but never writes it.
 * The button only calls onBack, so hiding the card depends on the caller clearing the flag, either
 * in onBack or elsewhere.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue

@Composable
internal fun SwapAnimatedContent(
    successState: MutableState<Boolean>,
    onBack: () -> Unit,
) {
    // When successState turns false, the card is not removed at once: AnimatedVisibility keeps
    // composing it through its exit animation before dropping it.
    AnimatedVisibility(visible = successState.value) {


        Card(shape = RoundedCornerShape(10)) {
            Column(
                modifier = Modifier.padding(30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    painterResource(id = R.drawable.confirm_icon),
                    contentDescription = ""
                )
                TextCompose(
                    text = "Swap Successful",
                    fontSize = 17,
                    fontWeight = FontWeight.Bold,
                    color = deepBlue,
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .wrapContentSize(),
                    textAlign = TextAlign.Center
                )
                TextCompose(
                    text = "Swap done successfully",
                    fontSize = 15,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .wrapContentSize(),
                    textAlign = TextAlign.Center
                )
                // Together with the message's 20 dp bottom padding, this leaves 40 dp above the
                // button, the same gap the two 20 dp paddings leave between the title and the
                // message.
                Spacer(modifier = Modifier.height(20.dp))

                // While the card is entering or shown, the flag is true, so the label reads OK.
                // Continue can appear only during the exit animation, when the content recomposes
                // with the flag already false.
                OutlineButton(
                    text = if (!successState.value) "Continue" else "OK",
                    modifier = Modifier
                        .width(204.dp)
                        .height(45.dp)
                        .clip(RoundedCornerShape(15.dp)),
                    backgroundColor = deepBlue,
                    contentColor = Color.White,
                    onClick = { onBack() }
                )
            }
        }
    }
}
