/*
 * Holds one shared composable that draws a bold, end-aligned "Next" label in blue2 with 5 dp
 * padding on every side. It is built once as an object-level value, so every screen that shows it
 * reuses the same lambda instead of making a new one.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blue2

internal object `ComposableSingletons$AudienceKt` {
    /**
     * The false argument turns off change tracking for this lambda, since its body reads no
     * captured values that could change between compositions.
     */
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(-1136648011, false) @Composable {
        TextCompose(
            text = "Next",
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 5.dp),
            fontSize = 16,
            fontWeight = FontWeight.Bold,
            color = blue2,
            alignment = TextAlign.End
        )
    } as @Composable () -> Unit
}
