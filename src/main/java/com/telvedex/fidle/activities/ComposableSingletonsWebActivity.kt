/*
 * Holds the web screen's back-arrow content as one reusable lambda.
 */
package com.telvedex.fidle.activities

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.telvedex.fidle.R
import com.telvedex.fidle.ui.theme.textColor

// Shared composable lambdas used by the web screen.
object ComposableSingletonsWebActivity {

    /**
     * Unlike the other back arrows, this one is tinted textColor and labelled "back" for
     * accessibility.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = "back",
            tint = textColor
        )
    }
}
