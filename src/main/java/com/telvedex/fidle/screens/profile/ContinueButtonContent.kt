/*
 * Draws the inside of a button row: a centered white "Continue" label takes the free width, and
 * while progress is true a small white spinner sits to its right.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.ContinueButtonContent(
    progress: MutableState<Boolean>
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier.weight(1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Continue",
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )


        // Reading progress.value here recomposes this content whenever the caller flips the state.
        if (progress.value) {

                        CircularProgressIndicator(
                            modifier = Modifier.size(25.dp),

                            color = Color.White,
                            strokeWidth = 2.dp

                        )

        }
    }

}
