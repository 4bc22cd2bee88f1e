/*
 * Holds three composable lambdas for the send screen, each built once in the object and shared: a
 * back-arrow icon and two fixed texts.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.telvedex.fidle.R

internal object SendCoinComposables {

    val lambda1: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "back",
        )
    }

    /**
     * Full width plus end alignment keeps the zero amount against the trailing edge.
     */
    val lambda2: @Composable (() -> Unit) = {
        Text(
            text = "0.0",
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.End
        )
    }

    val lambda3: @Composable (() -> Unit) = {
        Text(
            text = "Description(Optional)",
        )
    }
}
