/*
 * Holds ready-made composable lambdas for a feed entry: a right-aligned badge row for an
 * animated-visibility block, and comment, eyes and overflow icons. Their Color.Unspecified tint
 * leaves each drawable in its own colours. Each is one immutable val, so every caller shares one
 * lambda instance.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R

object FeedItemComposables {
    /**
     * The receiver is AnimatedVisibilityScope, so this only fits AnimatedVisibility content. End
     * arrangement on a full-width Row pushes the 50dp badge to the right edge, inset 20dp from the
     * end and 10dp from the bottom.
     */
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    end = 20.dp,
                    bottom = 10.dp
                ), horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_nft),
                contentDescription = "",
                modifier = Modifier.size(50.dp),
                tint = Color.Unspecified,
            )
        }
    }

    /**
     * The comment icon is 30dp here, while the single-post set draws it at 24dp.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_comment),
            contentDescription = "comment icon",
            modifier = Modifier.size(30.dp),
            tint = Color.Unspecified
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.eyes),
            contentDescription = "forward icon",
            modifier = Modifier.size(30.dp),
            tint = Color.Unspecified,
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_more_vert_24),
            contentDescription = "menu icon",
            tint = Color.Unspecified
        )
    }
}
