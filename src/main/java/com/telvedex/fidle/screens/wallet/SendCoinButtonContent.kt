/*
 * Draws the confirm button's label from two shared flags that the click handler sets: a white
 * spinner while progress is true, otherwise the text OK after success or Confirm before it.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

class SendCoinButtonContent(private val progress:MutableState<Boolean>,
                            private val success: MutableState<Boolean>){
@Composable
    operator fun RowScope.invoke() {
    Row(horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        ) {
        // Progress takes priority over success, so if both are true the spinner shows; with
        // progress false and success true, the label is OK.
        if (progress.value) {
            CircularProgressIndicator(color = Color.White)
        } else {
            Text(
                if (success.value)
                    "OK"
                else
                    "Confirm",
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
}
