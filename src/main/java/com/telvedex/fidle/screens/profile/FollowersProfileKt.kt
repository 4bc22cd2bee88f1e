/*
 * Holds fixed composable lambdas for the followers profile screen. Each is built once as a
 * property of one object, so every use shares the same instance. Some supply icon and label slot
 * content: three-dot icons, a block-user label, a weighted "Message" label and a drop-down arrow.
 * Others are lazy-list item content for loading states and posts. None take parameters or hold
 * state; colours and strings are read from the theme and resources when they compose.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.LoadingItem
import com.telvedex.fidle.ui.LoadingView
import com.telvedex.fidle.ui.theme.textColor

// Shared composable lambdas used by the followers profile screen.
internal object `ComposableSingletons$FollowersProfileKt` {
    /**
     * Composes FollowersProfile with no arguments, so everything it shows comes from that function
     * alone.
     */
    internal val lambda_1: @Composable (() -> Unit) = @Composable {
        FollowersProfile()
    }
    /**
     * Vertical three-dot drawable tinted with the theme textColor; lambda_11 draws an identical
     * icon.
     */
    internal val lambda_2: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_more_vert_24),
            contentDescription = "More options",
            tint = textColor
        )
    }
    /**
     * Block-user label read from string resources, padded 10dp sideways and 8dp vertically. Font
     * size 16 is passed to TextCompose as a plain Int.
     */
    internal val lambda_3: @Composable (() -> Unit) = @Composable {
        TextCompose(
            text = stringResource(R.string.block_user),
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
            fontSize = 16,
            textAlign = TextAlign.Center
        )
    }
    /**
     * Needs a RowScope receiver because Modifier.weight(1f) only exists inside a Row. The label
     * takes the row width left after unweighted children, split by weight with any weighted
     * siblings.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "Message",
            Modifier.weight(1f),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = textColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
        )
    }
    /**
     * Filled drop-down arrow, 30dp square, with no tint given, so Icon uses its default content
     * tint.
     */
    internal val lambda_5: @Composable (() -> Unit) = @Composable {
        Icon(
            imageVector = Icons.Filled.ArrowDropDown,
            contentDescription = "",
            modifier = Modifier.size(30.dp)
        )
    }
    /**
     * The LazyItemScope receiver supplies fillParentMaxSize, so this loader stretches to the full
     * viewport of the enclosing lazy list. lambda_9 passes LoadingView no modifier instead.
     */
    internal val lambda_6: @Composable LazyItemScope.() -> Unit = @Composable {
        LoadingView(Modifier.fillParentMaxSize())
    }
    internal val lambda_7: @Composable LazyItemScope.() -> Unit = @Composable {
        LoadingItem()
    }
    /**
     * Composes one Post with no arguments as a lazy-list item.
     */
    internal val lambda_8: @Composable LazyItemScope.() -> Unit = @Composable {
        Post()
    }
    internal val lambda_9: @Composable LazyItemScope.() -> Unit = @Composable {
        LoadingView()
    }
    internal val lambda_10: @Composable LazyItemScope.() -> Unit = @Composable {
        LoadingItem()
    }
    internal val lambda_11: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_more_vert_24),
            contentDescription = "back icon",
            tint = textColor
        )
    }
}
