/*
 * Shows a confirmation panel after a settings action: an icon, a bold heading, a short message and
 * one outlined button, stacked from the top and centred horizontally inside 30 dp padding. The
 * caller's mutable boolean state both picks the button label and is passed to settingScreenOnClick
 * when the button is pressed, so one panel serves two flows.
 */
package com.telvedex.fidle.screens.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.telvedex.fidle.ui.theme.DeepBlue

@Composable
internal fun SettingScreenSuccessContent(
    success: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.padding(30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The empty contentDescription leaves the icon without a spoken label for accessibility
        // services.
        Image(painter = painterResource(id = R.drawable.confirm_icon), contentDescription = "")

        TextCompose(
            text = "Successful",
            modifier = Modifier
                .padding(vertical = 20.dp)
                .wrapContentSize(),
            textColor = DeepBlue,
            fontWeight = FontWeight.Bold,
            textSize = 17,
            textAlign = TextAlign.Center
        )
        TextCompose(
            text = "Done successfully",
            modifier = Modifier
                .padding(vertical = 20.dp)
                .wrapContentSize(),
            fontWeight = FontWeight.Normal,
            textSize = 15,
            textAlign = TextAlign.Center
        )

        // Adds 20 dp on top of the message's own 20 dp bottom padding before the button.
        Spacer(modifier = Modifier.height(20.dp))
        // Reading success.value here makes the panel recompose when it changes: false gives
        // "Continue", true gives "OK".
        val string = if (!success.value) "Continue" else "OK"
        // The click lambda is remembered with the state object as its key, so a new lambda is
        // built only when a different MutableState is passed, not when its value flips.
        OutlineButton(label = string,
            modifier = Modifier
                .width(204.dp)
                .height(45.dp)
                .clip(RoundedCornerShape(15.dp)),
            containerColor = DeepBlue,
            textColor = Color.White ,
            onClick = remember(success) {
                SettingScreenToggleAction(success)
            }
        )
    }
}
