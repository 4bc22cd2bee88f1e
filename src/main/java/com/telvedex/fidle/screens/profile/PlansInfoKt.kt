/*
 * Provides one fixed composable for the plans info screen: the cancel drawable tinted black and
 * labelled "cancel". It is built once as an object property, so every use shares the same lambda.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.telvedex.fidle.R

// Shared composable lambdas used by the plans info screen.
internal object `ComposableSingletons$PlansInfoKt` {
    internal val lambda_1: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.cancel_icon),
            contentDescription = "cancel",
            tint = Color.Black
        )
    }
}
