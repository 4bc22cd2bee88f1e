/*
 * Keeps fixed composable content for the invite screens as stored lambda values, so callers reuse
 * one instance instead of building the content again; the lambdas are grouped in nested objects.
 */
package com.telvedex.fidle.screens.go_live.invite

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.R

object ComposableSingletons {
    /**
     * The lambda is a RowScope extension, so it can only be used inside a row-style content slot;
     * weight(1f) gives the text the row's free width, so "Invite" is centered across it.
     */
    object InviteItemKt {
        // Label of the outlined invite button
        internal val lambda_1: @Composable RowScope.() -> Unit = {
            Text(
                modifier = Modifier.weight(1f),
                text = "Invite",
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }

    /**
     * Color.Unspecified as the tint draws the copy drawable in its own colors, and the null
     * content description means accessibility services do not announce the icon.
     */
    object InviteKt {
        // Copy icon
        internal val lambda_1: @Composable () -> Unit = {
            Icon(
                modifier = Modifier.wrapContentSize(),
                painter = painterResource(id = R.drawable.ic_copy),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}
