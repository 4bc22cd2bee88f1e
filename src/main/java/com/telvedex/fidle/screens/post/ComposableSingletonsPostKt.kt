/*
 * Stores the post screen's fixed icons and images as composable lambdas, so each caller reuses one
 * instance rather than creating a new lambda per recomposition. Four of them draw theme swatches
 * at a fixed 40dp size, clipped to rounded corners and left untinted. The rest draw the
 * placeholder, cancel, media and emoji graphics with no size modifier.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.ui.theme.white

// Shared composable lambdas used by the post screen.
object `ComposableSingletons$PostKt` {

    internal val lambda_1: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.ic_image_place_holder), contentDescription = "")
    }

    /**
     * lambda_2 and lambda_3 are identical white-tinted cancel icons.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.cancel_icon),
            contentDescription = "",
            tint = white
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.cancel_icon),
            contentDescription = "",
            tint = white
        )
    }

    /**
     * RoundedCornerShape(40) takes a percentage of the size, so a 40dp swatch gets corners of 16dp
     * radius. Color.Unspecified keeps the theme drawable's own colours.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_theme5),
            contentDescription = "",
            modifier = Modifier.size(40.dp).clip(RoundedCornerShape(40)),
            tint = Color.Unspecified
        )
    }

    internal val lambda_5: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_theme4),
            contentDescription = "",
            modifier = Modifier.size(40.dp).clip(RoundedCornerShape(40)),
            tint = Color.Unspecified
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_theme3),
            contentDescription = "",
            modifier = Modifier.size(40.dp).clip(RoundedCornerShape(40)),
            tint = Color.Unspecified
        )
    }

    /**
     * lambda_5 to lambda_7 repeat this 40dp rounded layout with other drawables. A change to the
     * size or clip must be made in each lambda separately.
     */
    internal val lambda_7: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_theme),
            contentDescription = "",
            modifier = Modifier.size(40.dp).clip(RoundedCornerShape(40)),
            tint = Color.Unspecified
        )
    }

    /**
     * Unlike the swatches above, this uses Image with an empty Modifier. It therefore takes the
     * drawable's intrinsic size and is neither clipped nor tinted.
     */
    internal val lambda_8: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_theme_1),
            contentDescription = "theme icon",
            modifier = Modifier
        )
    }

    /**
     * lambda_9 to lambda_11 also apply no modifier, so their size and spacing come from the layout
     * that places them.
     */
    internal val lambda_9: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.ic_image), contentDescription = "")
    }

    internal val lambda_10: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.ic_video), contentDescription = "")
    }

    internal val lambda_11: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.ic_smiley), contentDescription = "")
    }
}
