/*
 * A plain top app bar: the title on the left and, while showBackMenu is true, a back arrow before
 * it that calls onBackMenuClick.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.ui.theme.TextColor

@Composable
fun AppBar(
    title: String,
    showBackMenu: Boolean,
    onBackMenuClick: () -> Unit
) {
    // The white background and zero elevation leave the bar with no shadow, so it sits flat on the
    // screen.
    TopAppBar(
        title = {
            Text(
                text = title,
                color = TextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )
        },
        navigationIcon = if (showBackMenu) {
            {
                // The arrow uses TextColor, the same colour as the title, and its "back"
                // description is what accessibility services read.
                IconButton(onClick = onBackMenuClick) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "back",
                        tint = TextColor
                    )
                }
            }
        } else {
            // With a null navigationIcon, TopAppBar draws no icon slot, and the title starts at
            // the bar's plain start inset.
            null
        },
        backgroundColor = Color.White,
        elevation = 0.dp
    )
}
