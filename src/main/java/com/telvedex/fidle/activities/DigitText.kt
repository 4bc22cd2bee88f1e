/*
 * Renders one keypad digit as bold, centred text of size 30 through TextCompose, with a plain
 * Modifier so the enclosing layout decides its size and placement.
 */
package com.telvedex.fidle.activities

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.telvedex.fidle.screens.composenents.TextCompose

@Composable
internal fun DigitText(digit: Int) {
    TextCompose(
        text = digit.toString(), modifier = Modifier, fontWeight = FontWeight.Bold,
        fontSize = 30, textAlign = TextAlign.Center
    )
}
