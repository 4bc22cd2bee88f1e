/*
 * Provides one fixed composable for the levels screen: a back-arrow drawable tinted black and
 * labelled "cancel" for accessibility. It is built once as an object property, so every use shares
 * the same lambda.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.telvedex.fidle.R

// Shared composable lambdas used by the levels screen.
internal object `ComposableSingletons$LevelsKt` {
    internal val lambda_1: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "cancel",
            tint = Color.Black
        )
    }
}
