/*
 * Supplies fixed composable slots for the feed list: a blank slot, a scroll-up arrow image,
 * full-viewport and single-row loading indicators, and an empty-state message under a grey post
 * icon. The LazyItemScope lambdas are emitted as items of a lazy list, which is what lets
 * fillParentMaxSize size a loader to the list's viewport. Lambdas 3, 5 and 8 are identical, as are
 * 4, 6 and 9, so changing one loading state means changing every copy.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.LoadingItem
import com.telvedex.fidle.ui.LoadingView
import com.telvedex.fidle.ui.theme.LightGray

object `ComposableSingletons$FeedKt` {
    /**
     * Emits nothing, so whatever slot receives it stays empty.
     */
    internal val lambda_1: @Composable () -> Unit = {
    }

    internal val lambda_2: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_expand_up_double_light),
            contentDescription = "scroll up"
        )
    }

    /**
     * fillParentMaxSize takes the lazy list's viewport size rather than the item's measured size,
     * so this loader covers the whole list area when it is the only item.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        LoadingView(
            modifier = Modifier
                .fillParentMaxSize()
        )
    }

    /**
     * This is a row-sized loader, unlike the full-viewport one above.
     */
    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        LoadingItem()
    }

    internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
        LoadingView(
            modifier = Modifier
                .fillParentMaxSize()
        )
    }

    internal val lambda_6: @Composable LazyItemScope.() -> Unit = {
        LoadingItem()
    }

    /**
     * The Box centres the Column, and the Column centres its children horizontally. The 3dp Spacer
     * is the only gap between the 100dp icon and the bold, centred size-20 message.
     */
    internal val lambda_7: @Composable LazyItemScope.() -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(R.drawable.post_icon),
                    contentDescription = "",
                    modifier = Modifier.size(100.dp),
                    tint = LightGray,
                )
                Spacer(modifier = Modifier.height(3.dp))
                TextCompose(
                    text = "There’s no posts to see here ",
                    modifier = Modifier.fillMaxWidth(),
                    weight = FontWeight.Bold,
                    fontSize = 20,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    internal val lambda_8: @Composable LazyItemScope.() -> Unit = {
        LoadingView(
            modifier = Modifier
                .fillParentMaxSize()
        )
    }

    internal val lambda_9: @Composable LazyItemScope.() -> Unit = {
        LoadingItem()
    }
}
