/*
 * Holds two shared composables for the budget step: a calendar icon and the same bold blue "Next"
 * label used on the audience step. Each is created once as an object-level value and passed by
 * reference to callers that take a composable slot.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blue2

internal object `ComposableSingletons$BudgetKt` {
    /**
     * Color.Unspecified tells Icon to skip its tint, so the calendar drawable keeps its own colors
     * instead of taking the surrounding content color.
     */
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(-2019196601, false) @Composable {
        Icon(
            painter = painterResource(id = R.drawable.canlender),
            contentDescription = "",
            tint = Color.Unspecified
        )
    } as @Composable () -> Unit

    /**
     * The padding adds 5 dp on each side, so the label's touch and layout box is 10 dp wider and
     * 10 dp taller than the text itself.
     */
    internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(937615231, false) @Composable {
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
