/*
 * A button filled with buttonColor, its text in textColor. When the caller passes a
 * progressIndicator state, a small spinner shows beside the text while that state is true.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.R

/**
 * modifier has no default, so the caller sets the size and placement. Reading
 * progressIndicator.value here means that flipping the state recomposes the button. A null state
 * never shows the spinner.
 */
@Composable
fun FilledButton(
    text: String,
    modifier: Modifier,
    buttonColor: Color,
    textColor: Color,
    progressIndicator: MutableState<Boolean>? = null,
    onClick: () -> Unit
) {
    // textColor is used three times: as the button's content colour, on the Text, and on the
    // spinner. All three stay in step.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonColor,
            contentColor = textColor
        )
    ) {
        // Center arrangement centres the text and spinner together. When the 20dp spinner and its
        // 8dp gap appear, the text moves left by about half of 28dp.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.nunito_regular)),
                textAlign = TextAlign.Center
            )
            // A null state makes progressIndicator?.value null, and null == true is false, so no
            // spinner shows.
            if (progressIndicator?.value == true) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(20.dp),
                    color = textColor,
                    strokeWidth = 2.dp
                )
            }
        }
    }
}
