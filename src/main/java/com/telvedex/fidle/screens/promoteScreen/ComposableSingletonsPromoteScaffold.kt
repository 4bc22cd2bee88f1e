/*
 * Holds one shared back-arrow icon for the promote scaffold's top bar, tinted with textColor. It
 * is built once at object level, so every recomposition of the scaffold passes the same lambda.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource

import com.telvedex.fidle.R
import com.telvedex.fidle.ui.theme.textColor

internal object `ComposableSingletons$PromoteScaffoldKt` {
    /**
     * The tint is set explicitly rather than taken from the content color, so the arrow stays
     * textColor even inside a bar that sets a different content color.
     */
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(-1808498336, false) @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "",
            tint = textColor
        )
    } as @Composable () -> Unit
}
