/*
 * Renders a fixed 0.0 amount for the swap screen in 20sp semibold text.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
internal fun SwapZeroText() {
    // Full width plus TextAlign.End keeps the value flush with the trailing edge, which is
    // right-aligned in left-to-right layouts.
    Text(
        text = "0.0",
        modifier = Modifier
            .fillMaxWidth(),
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.End
    )
}
