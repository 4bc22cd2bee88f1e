/*
 * Composable tab label that shows the entry of list at its index and styles itself from the
 * pager's current page.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
class TabTitle(
    private val index: Int,
    private val pagerState: PagerState
) {
    @Composable
    operator fun invoke() {
        Text(
            text = list[index],
            color = if (pagerState.currentPage == index) Color.Black else Color.Black.copy(
                .5f
            ),
            fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal
        )
    }
}
