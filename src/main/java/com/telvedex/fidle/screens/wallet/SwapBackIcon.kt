/*
 * Draws the back-arrow drawable as an icon labelled back for accessibility; it has no click
 * handling of its own.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.telvedex.fidle.R

@Composable
internal fun SwapBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_back),
        contentDescription = "back",
    )
}
