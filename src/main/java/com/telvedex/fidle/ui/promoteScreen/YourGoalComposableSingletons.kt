/*
 * Holds one reusable composable lambda that draws a right-aligned "Next" label in Blue2, for
 * screens that pass a fixed piece of content.
 */
package com.telvedex.fidle.ui.promoteScreen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.Blue2

object YourGoalComposableSingletons {
    /**
     * Kept as a val, so every caller gets the same lambda instance.
     */
    val lambda1: @Composable () -> Unit = {
        TextCompose(
            text = "Next", modifier = Modifier.padding(horizontal = 5.dp, vertical = 5.dp),
            textColor = Blue2, fontWeight = FontWeight.SemiBold, fontSize = 20,
           textAlign = TextAlign.End
        )
    }
}
