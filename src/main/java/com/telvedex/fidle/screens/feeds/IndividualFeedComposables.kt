/*
 * Holds the same kinds of fixed composable lambdas as the feed-entry set, for the single-post
 * screen: a right-aligned 50dp badge inside an animated-visibility block, plus untinted comment,
 * eyes and overflow icons. Each val is created once and shared by every caller.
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

object IndividualFeedComposables {
    /**
     * This needs an AnimatedVisibilityScope receiver, so it only fits AnimatedVisibility content.
     * End arrangement on a full-width Row keeps the badge at the right, inset 20dp from the end
     * and 10dp from the bottom.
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
                tint = Color.Unspecified
            )
        }
    }

    /**
     * The icon is 24dp here, smaller than the 30dp comment icon in the feed-entry set, while the
     * other icons keep matching sizes.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_comment),
            contentDescription = "comment icon",
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.eyes),
            contentDescription = "forward icon",
            modifier = Modifier.size(30.dp),
            tint = Color.Unspecified
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_more_vert_24),
            contentDescription = "forward icon",
            tint = Color.Unspecified,
        )
    }
}
