/*
 * Holds composable lambdas as fields of one object, so each lambda instance is created once and
 * reused instead of being rebuilt on every recomposition. The first draws the "Mark all as read"
 * label text. The other two are lazy-list item bodies that show a loading state.
 */
package com.telvedex.fidle.screens.notification

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.LoadingItem
import com.telvedex.fidle.ui.LoadingView

internal object ComposableSingletonsNotificationKt {
    /**
     * Centred normal-weight text at size 16, padded 10dp horizontally and 3dp vertically.
     */
    val `lambda-1`: @Composable () -> Unit = {
        TextCompose(
            "Mark all as read",
            Modifier.padding(horizontal = 10.dp, vertical = 3.dp),
            fontWeight = FontWeight.Normal,
            fontSize = 16,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Needs the LazyItemScope receiver because fillParentMaxSize sizes the loading view to the
     * whole lazy list viewport.
     */
    val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        LoadingView(Modifier.fillParentMaxSize())
    }

    val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        LoadingItem()
    }
}
