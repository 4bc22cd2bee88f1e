/*
 * Keeps two composable lambdas for the receive screen, each created once and reused: a white
 * copy-address label and a back-arrow icon.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import com.telvedex.fidle.R

internal object RecieveCoinComposables {

    /**
     * The RowScope receiver means callers must invoke it inside a Row, such as a button's content
     * slot.
     */
    val lambda1: @Composable (RowScope.() -> Unit) = {
        Text(text = "COPY ADDRESS", style = TextStyle(color = Color.White))
    }

    val lambda2: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "back",
        )
    }
}
