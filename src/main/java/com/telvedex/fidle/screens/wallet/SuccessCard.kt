/*
 * Shows a rounded card that confirms a finished action: an icon, a bold heading, a short message
 * and an outlined button, stacked and centered in a padded column. The shared success flag sets
 * the button label and is handed to a SuccessButtonAction, whose invoke runs on click. The label
 * reads the flag's value, so the card recomposes whenever anyone changes that state.
 */
package com.telvedex.fidle.screens.wallet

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
import androidx.compose.runtime.remember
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

/**
 * The caller owns the success state. This composable only reads it for the label and passes it on
 * to the click action.
 */
@Composable
internal fun SuccessCard(success: MutableState<Boolean>) {
    Card(
        // Corner size given in percent.
        shape = RoundedCornerShape(10),
        modifier = Modifier,
        content = {
            Column(
                modifier = Modifier.padding(30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.confirm_icon),
                    contentDescription = ""
                )
                // The heading's 20dp vertical padding also separates it from the icon above.
                TextCompose(
                    text = "Successful", modifier = Modifier
                        .padding(vertical = 20.dp)
                        .wrapContentSize(), color = deepBlue,
                    fontWeight = FontWeight.Bold, textSize = 17,
                    textAlign = TextAlign.Center
                )
                // No color is passed here, unlike the heading, so this message uses TextCompose's
                // own default color.
                TextCompose(
                    text = "Done successfully",
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .wrapContentSize(),
                    fontWeight = FontWeight.Normal, textSize = 15,
                    textAlign = TextAlign.Center
                )

                // This adds to the message's 20dp bottom padding, so about 40dp separates the
                // message from the button.
                Spacer(modifier = Modifier.height(20.dp))
                // The label reads "OK" while success is true and "Continue" while it is false.
                OutlineButton(
                    text = if (success.value) "OK" else "Continue",
                    modifier = Modifier
                        .width(204.dp)
                        .height(45.dp)
                        .clip(RoundedCornerShape(15.dp)),
                    borderColor = deepBlue,
                    textColor = Color.White,
                    onClick = remember(success) {
                        // remember is keyed on the state object, not its value. One action and its
                        // bound invoke reference are kept across recompositions and are rebuilt
                        // only if a different state object is passed.
                        TokenScreenToggleSuccess(
                            success
                        )::invoke
                    }
                )

            }
        }
    )
}
