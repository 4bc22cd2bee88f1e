/*
 * Renders one keypad digit as bold, centred text of size 30 through the shared TextCompose helper.
 */
package com.telvedex.fidle.activities

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.telvedex.fidle.screens.composenents.TextCompose

@Composable
internal fun digitContent(digit: Int) {
    // The plain Modifier adds no size or padding, so the caller's layout decides placement.
    TextCompose(
        text = digit.toString(),
        modifier = Modifier,
        fontSize = 30,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
