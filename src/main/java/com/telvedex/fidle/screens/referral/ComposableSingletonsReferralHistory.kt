/*
 * Holds two fixed composable lambdas for lazy-list items, so the same instances are reused on each
 * recomposition instead of being created again.
 */
package com.telvedex.fidle.screens.referral

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telvedex.fidle.ui.LoadingItem
import com.telvedex.fidle.ui.LoadingView

internal object ComposableSingletonsReferralHistory {
    /**
     * fillParentMaxSize makes this loading view fill the lazy list's whole viewport, unlike
     * lambda2's single item.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit =
        { LoadingView(modifier = Modifier.fillParentMaxSize()) }
    val lambda2: @Composable LazyItemScope.() -> Unit = { LoadingItem() }
}
