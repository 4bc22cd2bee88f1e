/*
 * Draws the contents of a male-selection row: a centred "Male" label and, while progress is true,
 * a white spinner at the row's end.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
fun RowScope.MaleButtonContent(progress: MutableState<Boolean>) {
    Text(
        text = "Male",
        modifier = Modifier.weight(1f),
        textAlign = TextAlign.Center,
        fontSize = 18.sp
    )

    // The weighted inner row shares the width with the weighted label and pushes
    // the spinner to its right edge.
    Row(
        modifier = Modifier.weight(0.1f),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        // The spinner is shown only while progress is true, and it disappears once progress
        // becomes false.
        if (progress.value) {
            CircularProgressIndicator(
                modifier = Modifier.padding(top = 8.dp),
                color = Color.White
            )
        }
    }
}
