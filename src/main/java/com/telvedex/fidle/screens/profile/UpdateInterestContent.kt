/*
 * Shows a prompt asking the user to update their interests, with one button that moves the flow
 * on. The caller owns both MutableState holders. A click writes to both, so on its next
 * recomposition the caller can switch to interest step 1 and stop showing this prompt.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue

class UpdateInterestContent(
    interestStep: MutableState<Int>,
    showUpdateInterest: MutableState<Boolean>
) {
    private val interestStep = interestStep
    private val showUpdateInterest = showUpdateInterest

    /**
     * Declared as an operator so the instance is called like a composable function inside the
     * caller's composition.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(20.dp),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            TextCompose(
                text = "Please update your interest to connect people with same interest as you",
                modifier = Modifier
                    .padding(16.dp)
                    .width(250.dp),
                fontWeight = FontWeight.SemiBold,
                fontSize = 18,
                textAlign = TextAlign.Center
            )

            // Both writes happen in one click handler, so the caller sees the new step and the
            // hidden prompt together. The step is set to 1 whatever its earlier value was.
            OutlineButton(
                text = "Update", modifier = Modifier
                    .width(150.dp)
                    .padding(16.dp)
                    .clip(RoundedCornerShape(15.dp)),
                color = deepBlue,
                backGroundColor = Color.White,
                onClick = {
                    interestStep.value = 1
                    showUpdateInterest.value = false
                }
            )
        }
    }
}
