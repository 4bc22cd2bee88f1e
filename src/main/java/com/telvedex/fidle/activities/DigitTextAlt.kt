/*
 * Shows a single digit through TextCompose in bold, centred, size-30 text; it takes no modifier,
 * so the surrounding button or layout controls its position.
 */
package com.telvedex.fidle.activities

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.telvedex.fidle.screens.composenents.TextCompose

@Composable
internal fun DigitTextAlt(digit: Int) {
    TextCompose(
        text = digit.toString(), modifier = Modifier, fontWeight = FontWeight.Bold,
        fontSize = 30, textAlign = TextAlign.Center
    )
}
