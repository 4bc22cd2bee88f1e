/*
 * Provides two shared image slots, a chat icon and a share icon. With no modifier given, Image
 * draws each painter at its intrinsic size.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.telvedex.fidle.R

object `ComposableSingletons$VideoFeedsKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_chat__1_),
            contentDescription = ""
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_share_icon),
            contentDescription = ""
        )
    }
}
