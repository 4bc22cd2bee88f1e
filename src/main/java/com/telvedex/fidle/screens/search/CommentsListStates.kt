/*
 * The rows the comment list shows besides its comments: the empty state while a post has no
 * comments, and an indeterminate progress bar while comments load.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.DeepBlue

@Composable
fun EmptyContent() {
    TextCompose(
        text = "No comments yet",
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        fontSize = 16,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center
    )
}

object Items {
    /** A bar across the row while isDisplayed is true; nothing otherwise. */
    @Composable
    fun IndeterminateProgressBar(isDisplayed: Boolean) {
        if (isDisplayed) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(10.dp), color = DeepBlue)
        }
    }
}
