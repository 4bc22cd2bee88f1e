/*
 * Provides one shared composable lambda that renders a centered white Send caption through the
 * project's TextCompose helper; it is built once, so every caller reuses it.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.telvedex.fidle.screens.composenents.TextCompose

internal object SendFidleItemComposables {

    /**
     * The Column fills all the space it is given and centers its child vertically. Because the
     * child asks for full width, Alignment.Start has no visible effect, and horizontal centering
     * comes from TextAlign.Center.
     */
    val lambda1: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            TextCompose(
                text = "Send",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontSize = 15,
                textAlign = TextAlign.Center
            )
        }
    }

}
