/*
 * Holds two fixed composables built once as object properties, so each use shares the same
 * instance. lambda_1 is the black cancel icon, and lambda_2 composes Plans with the argument 0.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.telvedex.fidle.R

// Shared composable lambdas used by the plans screen.
internal object PlansComposables {
    internal val lambda_1: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.cancel_icon),
            contentDescription = "cancel",
            tint = Color.Black
        )
    }
    internal val lambda_2: @Composable (() -> Unit) = @Composable {
        Plans(0)
    }
}
