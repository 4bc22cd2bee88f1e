/*
 * Composable heart icon whose tint follows the shared checked state: red when checked and white
 * otherwise.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.telvedex.fidle.R
import com.telvedex.fidle.ui.theme.red

private class LikeIcon(private val checked: MutableState<Boolean>) {

    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_favorite_fill__1_),
            contentDescription = "",
            tint = if (checked.value) red else Color.White
        )
    }

}
