/*
 * Emits one tab per label and marks the tab matching the pager's current page as selected, with
 * bold, full-opacity text. Tapping a tab launches a coroutine in the given scope that jumps the
 * pager straight to that page. The changed current page then restyles the tabs on recomposition.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.telvedex.fidle.ui.theme.textColor
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PostStatsTabs(private val pagerState: PagerState, private val scope: CoroutineScope) {

    @Composable
    operator fun invoke(){
        // Label order must match pager page order, because each tab's list index is used as its
        // page index.
        val list = listOf("Overview", "Ad Details")

        list.forEachIndexed { index, tab ->

            Tab(selected = pagerState.currentPage == index, onClick = {
                scope.launch {
                    pagerState.scrollToPage(index)
                }
            }, text = {

                Text(text = tab, modifier = Modifier,
                    color = if (pagerState.currentPage == index) {
                        textColor
                    } else {
                        textColor.copy(alpha = 0.8f)
                    }
                    ,
                    fontWeight = if (pagerState.currentPage == index) {
                        FontWeight.Bold
                    } else {
                        FontWeight.Normal
                    },
                    maxLines = 1)
            })
        }
    }
}
