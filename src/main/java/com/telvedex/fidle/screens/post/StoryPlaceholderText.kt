/*
 * Draws the prompt for the story text field at a fixed 50 dp height, with its width taken from
 * SizeUtil().getWidth(240.dp).
 */
package com.telvedex.fidle.screens.post

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.utils.SizeUtil

internal class StoryPlaceholderText(private val color: MutableState<List<String>>) {

    // Plain white background keeps the text start-aligned, any other background centres it.
    @Composable
    operator fun invoke() {
        Text(
            "Tell your story...",
            modifier = Modifier
                .width(SizeUtil().getWidth(240.dp))
                .height(50.dp),
            style = TextStyle(textAlign = TextAlign.Start.takeIf { color.value == listOf("#FFFFFFFF", "#FFFFFFFF") } ?: TextAlign.Center)
        )
    }
}
