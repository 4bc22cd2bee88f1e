/*
 * Renders the tab label stored at the given index in list, drawing it deepBlue and extra-bold when
 * it is the pager's current page, otherwise textColor and bold.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textColor
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@Composable
@ExperimentalPagerApi
fun TabTitle(index: Int, pagerState: PagerState) = androidx.compose.material.Text(list[index],
    color = if (pagerState.currentPage == index) deepBlue else textColor,
    fontWeight = if (pagerState.currentPage == index) FontWeight.ExtraBold else FontWeight.Bold)
