/*
 * Builds one Material Tab per tablist entry, each showing an icon and a title for one pager page.
 * Selection comes from pagerState.currentPage, so the highlighted tab follows swipes as well as
 * clicks. A click launches scrollToPage in the supplied coroutine scope, because that call
 * suspends and cannot run directly inside the click handler.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.telvedex.fidle.ui.theme.textColor
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

//tabs field
@ExperimentalPagerApi
class TabsContent(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The list index doubles as the page index, so tablist order must match the pager's page
        // order.
        tablist.forEachIndexed { index, myTabItem ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    scope.launch {
                        // scrollToPage jumps without animation; the tab's highlight updates once
                        // currentPage changes.
                        pagerState.scrollToPage(index)
                    }
                },
                text = {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Unselected tabs keep the same tint at 80% alpha.
                        Icon(
                            painterResource(id = myTabItem.icon),
                            contentDescription = "",
                            tint = if (pagerState.currentPage == index) textColor else textColor.copy(
                                alpha = 0.8f
                            )
                        )
                        // The selected title is bold and fully opaque; maxLines = 1 keeps each
                        // title on a single line.
                        Text(
                            text = myTabItem.title,
                            color = if (pagerState.currentPage == index) textColor else textColor.copy(
                                alpha = 0.8f
                            ),
                            fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal,
                            maxLines = 1
                        )
                    }

                }
            )
        }
    }

}
