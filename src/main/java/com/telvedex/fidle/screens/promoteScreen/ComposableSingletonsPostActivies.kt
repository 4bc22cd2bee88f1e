/*
 * Supplies three shared composables for the post activity list: a full-size loading view, a single
 * loading row and a back-arrow icon. The first two take a LazyItemScope, so they can be passed as
 * lazy list item content, such as while pages load.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.telvedex.fidle.R
import com.telvedex.fidle.ui.LoadingItem
import com.telvedex.fidle.ui.LoadingView

internal object `ComposableSingletons$PostActiviesKt` {
    /**
     * fillParentMaxSize is an extension on LazyItemScope, which is why the body runs inside
     * with(itemScope); it makes the loading view fill the list's whole viewport, not just one row.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(-928235443, false) @Composable { itemScope: LazyItemScope ->
        with(itemScope) {
            LoadingView(modifier = Modifier.fillParentMaxSize())
        }
    } as @Composable LazyItemScope.() -> Unit

    /**
     * The scope parameter goes unused here, so LoadingItem takes only as much height as it
     * measures for itself.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(-1332465418, false) @Composable { _: LazyItemScope ->
        LoadingItem()
    } as @Composable LazyItemScope.() -> Unit

    /**
     * No tint is given, so the arrow takes the current content color.
     */
    internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(1137664236, false) @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "back"
        )
    } as @Composable () -> Unit
}
