/*
 * Draws a white icon, padded 5dp at its start, whose image follows a shared expand state.
 */
package com.telvedex.fidle.screens.go_live

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R

@Composable
fun GoLiveExpandIcon(expandState: MutableState<Boolean>) {
    // A true state shows ic_back_botton__1_ and a false one shows ic_collapse_live. Reading the
    // state here recomposes the icon after a call such as GoLiveExpandToggle.
    Icon(
        painter = painterResource(id = if (expandState.value) R.drawable.ic_back_botton__1_ else R.drawable.ic_collapse_live),
        "",
        modifier = Modifier.padding(start = 5.dp),
        tint = Color.White
    )
}
