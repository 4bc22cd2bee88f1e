/*
 * Supplies shared composables for the post stats screen: a centered "Boost Now" label for a
 * row-shaped button, an empty slot lambda and a back-arrow icon. The row lambda needs a RowScope
 * receiver because its layout relies on a modifier that exists only inside a Row.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.telvedex.fidle.R

internal object `ComposableSingletons$PostStatsKt` {
    /**
     * weight(1f) is a RowScope modifier, so the text takes all width the row has left after its
     * other children. TextAlign.Center then centers the words within that width, not just within
     * the text's own size.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = composableLambdaInstance(-862470903, false) @Composable { rowScope: RowScope ->
        with(rowScope) {
            Text(
                modifier = Modifier.weight(1f),
                text = "Boost Now",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal
                ),
                textAlign = TextAlign.Center
            )
        }
    } as @Composable RowScope.() -> Unit

    internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(2010401916, false) @Composable {

    } as @Composable () -> Unit

    /**
     * No tint is given, so the arrow follows the content color of whatever top bar or button hosts
     * it.
     */
    internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(-1398603505, false) @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "back"
        )
    } as @Composable () -> Unit
}
