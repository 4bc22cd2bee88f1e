/*
 * Draws the bar under whichever tab the pager currently shows. It holds the enclosing column's
 * ColumnScope so it can use align. Its invoke takes the tab positions that a TabRow hands to its
 * indicator.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.ui.theme.textColor
import com.google.accompanist.pager.PagerState

class PostStatsTabIndicator(private val scope: ColumnScope, private val pagerState: PagerState) {

    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        with(scope) {
            Box(
                modifier = Modifier.align(Alignment.Start)
                    .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                    .height(3.dp)
                    .padding(
                        start = 30.dp,
                        end = 50.dp,
                    ).background(
                        color = textColor,
                        shape = RoundedCornerShape(8.dp)
                    )
            )
        }
    }
}
