/*
 * Draws the underline under the selected tab of a pager-driven tab row. invoke receives the row's
 * tab positions and places itself at the one matching the pager's current page.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.ui.theme.textColor
import com.google.accompanist.pager.PagerState

internal class FeedsTabIndicator(
    private val pagerState: PagerState
)
{
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>)
    {
        Box(
            Modifier
                .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                .height(3.dp)
                .padding(horizontal = 90.dp)
                .background(
                    color = textColor,
                    shape = RoundedCornerShape(8.dp)
                )
        )
    }
}
