/*
 * The icons of the token screen's action row (TokenActionButtons): Send shows the send art and
 * Receive the receive art, each as the content of the row's icon buttons.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.telvedex.fidle.R

object AddOrSend {
    @Composable
    fun Send() {
        Image(painter = painterResource(R.drawable.send), contentDescription = null)
    }

    @Composable
    fun Receive() {
        Image(painter = painterResource(R.drawable.recieve), contentDescription = null)
    }
}
