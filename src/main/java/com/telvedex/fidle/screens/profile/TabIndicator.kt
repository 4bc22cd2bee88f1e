/*
 * Draws the indicator for a pager's tab row: a composable function object that, given the tab
 * positions, places a thin rounded bar under the tab matching the pager's current page. Because it
 * reads pagerState.currentPage during composition, the bar moves whenever the page changes.
 */
package com.telvedex.fidle.screens.profile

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
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@ExperimentalPagerApi
class TabIndicator(
    private val pagerState: PagerState
) : @Composable (List<TabPosition>) -> Unit {
    /**
     * tabPositions must hold an entry for currentPage, or the index lookup throws; the 50 dp
     * horizontal padding insets the 3 dp bar, so it is narrower than its tab.
     */
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) = Box(
        modifier = Modifier
            .tabIndicatorOffset(tabPositions[pagerState.currentPage])
            .height(3.dp)
            .padding(horizontal = 50.dp, vertical = 0.dp)
            .background(textColor, RoundedCornerShape(8.dp))
    )
}
