/*
 * Draws the swap drawable as a plain image with an empty content description.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.telvedex.fidle.R

@Composable
internal fun SwapImage() {
    Image(
        painter = painterResource(id = R.drawable.swap),
        contentDescription = "",
    )
}
