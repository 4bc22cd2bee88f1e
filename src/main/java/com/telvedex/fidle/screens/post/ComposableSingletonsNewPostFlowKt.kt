/*
 * Keeps each fixed piece of composable content (placeholder image, icons, search labels, list
 * rows) as one stored lambda, so every caller reuses the same instance instead of building a new
 * lambda on each composition. None of them reads state. Only lambda_7 takes input, a nullable
 * Friend. lambda_7, lambda_8 and lambda_9 have LazyItemScope as receiver, so they can only be
 * invoked from inside a lazy list's item content.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Friend
import com.telvedex.fidle.ui.LoadingItem
import com.telvedex.fidle.ui.LoadingView
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.white

// Shared composable lambdas used by the new post flow screens.
object `ComposableSingletons$NewPostFlowKt` {

    internal val lambda_1: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.ic_image_place_holder), contentDescription = "")
    }

    /**
     * Color.Unspecified applies no tint, so the cancel drawable keeps its own colours, unlike
     * lambda_3, which tints the same icon white.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.cancel_icon),
            contentDescription = "",
            tint = Color.Unspecified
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
     * Identical to lambda_5; both give the arrow the "back" content description.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = "back")
    }

    internal val lambda_5: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = "back")
    }

    internal val lambda_6: @Composable () -> Unit = {
        Text("Search")
    }

    // Tag row for a friend; items without a friend render nothing.
    internal val lambda_7: @Composable LazyItemScope.(Friend?) -> Unit = { friend ->
        if (friend != null) {
            // An empty lambda is passed as the second argument, so this row supplies no action of
            // its own.
            TagItem(friend, {})
        }
    }

    /**
     * fillParentMaxSize stretches the loading view to the lazy list's whole viewport, which is why
     * this lambda needs LazyItemScope; lambda_9 adds a LoadingItem without that sizing.
     */
    internal val lambda_8: @Composable LazyItemScope.() -> Unit = {
        LoadingView(Modifier.fillParentMaxSize())
    }

    internal val lambda_9: @Composable LazyItemScope.() -> Unit = {
        LoadingItem()
    }

    /**
     * The textColor tint makes the icon follow the theme's text colour; lambda_12 is an identical
     * copy.
     */
    internal val lambda_10: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.cancel_icon),
            contentDescription = "back",
            tint = textColor
        )
    }

    /**
     * Differs from lambda_6 only by the trailing space in the label.
     */
    internal val lambda_11: @Composable () -> Unit = {
        Text("Search ")
    }

    internal val lambda_12: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.cancel_icon),
            contentDescription = "back",
            tint = textColor
        )
    }
}
