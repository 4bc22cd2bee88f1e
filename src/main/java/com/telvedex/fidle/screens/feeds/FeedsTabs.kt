/*
 * Renders the three feed tabs and keeps them in step with a pager. Selection and styling are read
 * from the pager's current page, and a click scrolls the pager to that tab's index inside the
 * given coroutine scope. It shares its PagerState with FeedsTabIndicator, so the underline and the
 * bold label always agree.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.ui.theme.textColor
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FeedsTabs(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
)
{
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke()
    {
        // A title's list position is its page index, so this order must match the pager's pages.
        val tabs = listOf(
            "Feeds", "Following", "Trending"
        )
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { scope.launch { pagerState.scrollToPage(index) } },
                modifier = Modifier
                    .padding(bottom = 0.dp),
                text = {
                    Text(
                        text = title,
                        color = if (pagerState.currentPage == index)
                        {
                            textColor
                        } else {
                            textColor.copy(alpha = 0.5f)
                        },
                        fontWeight = if (pagerState.currentPage == index)
                        {
                            FontWeight.Bold
                        } else {
                            FontWeight.Normal
                        },
                        fontFamily = FontFamily(Font(R.font.nunito_regular)),
                    )
                }
            )
        }
    }
}
