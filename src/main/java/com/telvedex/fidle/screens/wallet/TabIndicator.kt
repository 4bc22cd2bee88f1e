/*
 * Draws the tab-row indicator under the tab that the pager currently shows. It is a black bar, 4
 * dp tall, clipped to 2 dp rounded corners.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState

/**
 * The pager's current page is used as an index into tabPositions, so there must be a position for
 * every pager page or the lookup throws.
 */
@Composable
internal fun tabIndicator(pagerState: PagerState, tabPositions: List<TabPosition>) {
    TabRowDefaults.Indicator(
        modifier = Modifier.customTabIndicatorOffset(tabPositions[pagerState.currentPage]).clip(RoundedCornerShape(2.dp)),
        height = 4.dp,
        color = Color.Black
    )
}
