/*
 * The icon of the story preview's post button, which posts the stories and goes back to the
 * feeds: the white send icon.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.telvedex.fidle.R

@Composable
internal fun FeedsIcon() {
    Icon(
        painter = painterResource(R.drawable.send_icon),
        contentDescription = "",
        tint = Color.White
    )
}
