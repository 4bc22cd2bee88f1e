/*
 * Holds one shared composable lambda that draws the back-arrow icon; it is created once in the
 * object, so every caller reuses the same instance.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.telvedex.fidle.R

internal object ConfirmSendCoinComposables {

    val lambda1: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "back",
        )
    }

}
