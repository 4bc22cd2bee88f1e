/*
 * Draws the full-size "Tell your story..." prompt. Its alignment comes from the colour pair held
 * in the state, so it recomposes whenever that state changes.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * The match is exact list equality, so a pair that differs in letter case or order counts as
 * coloured and centers the text.
 */
private class PostPlaceholderText(
    private val color: MutableState<List<String>>
) {
    @Composable
    operator fun invoke() {
        // Plain white background keeps the text start-aligned; coloured backgrounds center it
        val style = TextStyle(
            textAlign = if (this.color.value == listOf("#FFFFFFFF", "#FFFFFFFF")) TextAlign.Start else TextAlign.Center
        )
        Text(
            text = "Tell your story...",
            modifier = Modifier.fillMaxSize(),
            style = style,
        )
    }
}
