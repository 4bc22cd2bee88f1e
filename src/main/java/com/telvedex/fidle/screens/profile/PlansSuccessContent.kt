/*
 * Draws the confirmation shown after a level upgrade: an icon, a bold title, a plain subtitle and
 * an OK button, stacked and centred in a padded column. The class implements the composable
 * function type, so it can be handed over as content. Its only input is onBack. The OK button
 * calls it, and the caller's callback decides where the user goes next.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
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

class PlansSuccessContent(
    private val onBack: () -> Unit
) :@Composable() (() -> Unit) {
@Composable
override fun invoke() {
    // The 30dp padding insets every child, and horizontal centring lines up the icon, the texts
    // and the button.
    Column(
        modifier = Modifier.padding(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(R.drawable.confirm_icon), contentDescription = "")

        // Each text gets 20dp above and below. The subtitle's 20dp bottom padding plus the 20dp
        // spacer leaves 40dp before the button.
        TextCompose(
            text = "Level Upgrade Successful",
            modifier = Modifier
                .padding(vertical = 20.dp)
                .wrapContentSize(),
            weight = FontWeight.Bold,
            align = TextAlign.Center,
            textColor = deepBlue,
            fontSize = 17,

            )
        // No textColor is passed, so the subtitle uses TextCompose's default colour, unlike the
        // deepBlue title.
        TextCompose(
            text = "Upgrade level successfully",
            modifier = Modifier
                .padding(vertical = 20.dp)
                .wrapContentSize(),
            weight = FontWeight.Normal,
            align = TextAlign.Center,
            fontSize = 15,
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The button has a fixed size of 204 by 45dp and corners clipped at 15dp. Its click only
        // forwards to onBack.
        OutlineButton(
            text = "OK",
            modifier = Modifier
                .width(204.dp)
                .height(45.dp)
                .clip(
                    RoundedCornerShape(
                        15.dp
                    )
                ),
            color = deepBlue,
            backgroundColor = Color.White,
            onclick = { onBack() }
        )

    }
}
}
