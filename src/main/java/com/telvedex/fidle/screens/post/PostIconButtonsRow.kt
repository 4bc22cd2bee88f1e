/*
 * Renders a row of four round gradient buttons for choosing a background. Each button writes a
 * two-entry hex colour list into the MutableState it was built with, and previews that pair
 * through ColorSwatch. Any composable reading the state, such as the placeholder alignment check,
 * then recomposes.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private class PostIconButtonsRow(
    private val color: MutableState<List<String>>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each click assigns a new list instead of editing the old one, which is what lets the
            // MutableState notice the change. The stored pair and the swatch pair are separate
            // literals, so edit them together.
            IconButton(onClick = { color.value = listOf("#FF6E39A0", "#EBAE5CFD") }) {
                ColorSwatch(listOf("#FF6E39A0", "#EBAE5CFD"))
            }
            IconButton(onClick = { color.value = listOf("#FFB03E58", "#E6E95375") }) {
                ColorSwatch(listOf("#FFB03E58", "#E6E95375"))
            }
            IconButton(onClick = { color.value = listOf("#FF3C9077", "#E628E7AE") }) {
                ColorSwatch(listOf("#FF3C9077", "#E628E7AE"))
            }
            IconButton(onClick = { color.value = listOf("#FF41A844", "#FF76E54B") }) {
                ColorSwatch(listOf("#FF41A844", "#FF76E54B"))
            }
        }
    }
}

// Round preview of a background gradient given as hex colour strings
@Composable
private fun ColorSwatch(colors: List<String>) {
    // parseColor takes #AARRGGBB strings like these and throws IllegalArgumentException on a
    // malformed one. The default linear gradient runs diagonally across the 24 dp circle.
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape)
            .background(Brush.linearGradient(colors.map { Color(android.graphics.Color.parseColor(it)) }))
    )
}
