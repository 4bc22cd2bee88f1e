/*
 * The swap icon of the token screen's action row (TokenActionButtons), the content of its Swap
 * icon button.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.telvedex.fidle.R

@Composable
fun SwapBtn() {
    Image(painter = painterResource(R.drawable.swap), contentDescription = null)
}
