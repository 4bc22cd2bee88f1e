/*
 * Draws one marker of a horizontal step indicator: a 25dp circle with a ring, followed by a 100dp
 * connector line unless it is the last step; callers lay several of these side by side.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.ui.theme.Blue2

@Composable
fun Step(modifier: Modifier = Modifier, isCompete: Boolean, isCurrent: Boolean, last: Boolean) {
    // The ring is grey only when the step is neither complete nor current, so a current but
    // incomplete step shows a blue ring around a grey centre.
    val borderColor = if (isCompete.not() && isCurrent.not()) Color.LightGray else Blue2
    val innerCircleColor = if (isCompete) Blue2 else Color.LightGray
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Canvas(modifier = Modifier
                .size(size = 25.dp)
                .border(15.dp, color = borderColor, CircleShape)
            ) {
                // With no radius given, the circle fills the whole 25dp canvas.
                drawCircle(color = innerCircleColor)
            }
            if (last.not()) {
                // The connector shares the inner colour, so it turns blue only once this step is
                // complete.
                TabRowDefaults.Divider(modifier = Modifier.width(100.dp), thickness = 5.dp, color = innerCircleColor)
            }
        }
    }
}
