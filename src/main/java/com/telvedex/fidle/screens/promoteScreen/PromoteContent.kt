/*
 * Renders an explanatory panel for one targeting option. A bold, centered heading sits above a
 * smaller, centered description. Both texts are chosen from the trigger string given at
 * construction.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * invoke is composable, so it must be called from inside a composition. It rereads trigger on each
 * recomposition.
 */
private class PromoteContent(private val trigger: String) {
    @Composable
    fun invoke() {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the exact string "Location" selects the location texts. Any other value, such
            // as "location" in lower case, falls back to the interest heading and description.
            val title = if (trigger == "Location") "Location" else "Interest"
            // The embedded line break forces the location description to wrap after "that" even on
            // wide screens. The leading space then indents the second line.
            val content = if (trigger == "Location") {
                "Choose a location and target people in that\n region with your post."
            } else
                "Reach out to more people with similar interest as with you."
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = content,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
