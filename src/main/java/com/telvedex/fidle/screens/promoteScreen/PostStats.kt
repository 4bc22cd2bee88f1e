/*
 * Shows a post statistics screen: a fixed title bar, a tab row and a two-page horizontal pager,
 * with a boost card as the bottom bar only while the first page is showing. Counts come from
 * FeedsViewModel for the selected time frame and are fetched again whenever that frame changes,
 * while ad details are fetched once from BoostPostViewModel. Likes, comments and views are turned
 * into percentage shares and arc sweep angles for a ring chart, and both pages receive the same
 * data.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.PostStat
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.screens.feeds.FeedsViewModel
import com.telvedex.fidle.ui.theme.deepBlue
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

@Composable
fun PostStats(
    screen: Int = 1,
    postId: String,
    onBoostPost: (String) -> Unit = {},
    onBack: () -> Unit = {},
    viewModel: FeedsViewModel = hiltViewModel(),
    boostViewModel: BoostPostViewModel = hiltViewModel()
) {
    // Starts at "7d"; the MutableState itself goes to PostStatsPage, so a change made there
    // restarts the effect below.
    val timeFrame = remember {
        mutableStateOf("7d")
    }
    // Keyed only on timeFrame.value, so a new frame cancels the running call and runs getPostStat
    // again; a new postId alone does not trigger it.
    LaunchedEffect(timeFrame.value) {
        viewModel.getPostStat(postId, timeFrame.value)
    }
    // The Unit key makes this run once each time the screen enters composition.
    LaunchedEffect(Unit) {
        boostViewModel.AdDetail(postId)
    }
    val coroutine = rememberCoroutineScope()
    val context = LocalContext.current

    // The pager holds two pages, so screen should be 0 or 1; the default of 1 opens on the second
    // page.
    val pagerState = rememberPagerState(initialPage = screen)

    // The empty PostStat gives the chart values to use until the LiveData emits.
    val pStat = viewModel.postStat.observeAsState(initial = PostStat())
    val values = listOf(
        pStat.value.likes.toFloat(),
        pStat.value.comments.toFloat(),
        pStat.value.views.toFloat(),
    )
    val colors = listOf(
        Color(0xFF85C76C),
        deepBlue,
        Color(0xFFFF5F1F)
    )
    val adDetail = boostViewModel.adDetail.observeAsState(initial = listOf())


    val list = listOf("Mango", "Banana", "Apple", "Melon")
    val size = 170.dp
    val strokeWidth = 18.dp


    // Example: likes 10, comments 30, views 60 give a sum of 100, ratios of 10, 30 and 60, and
    // sweeps of 32.1, 96.3 and 192.6 degrees.
    val sum = values.sum()
    val ratios = values.map {
        if (sum == 0f) 0f else it * 100 / sum
    }
    // Share of each value scaled to a 321 degree sweep
    val sweepAngles = ratios.map {
        ((53.5f * 6) * it) / 100
    }
    // The boost card shows only on page 0, and the column's 110dp bottom padding on that page
    // keeps content clear of it.
    Scaffold(bottomBar = {
        if (pagerState.currentPage == 0) {
            Card(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                PostStatsCardContent(onBoostPost, postId)
            }
        }
    }) {
        Box(contentAlignment = Alignment.TopStart) {
            // The 60dp top padding leaves room for the title Box, which is drawn over this column
            // because it is the Box's later child.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxSize()
                    .padding(
                        start = 10.dp,
                        top = 60.dp,
                        end = 10.dp,
                        bottom = if (pagerState.currentPage == 0) 110.dp else 0.dp
                    ),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // The selected tab follows the pager, and PostStatsTabs gets the coroutine scope
                // so a tap can scroll the pager.
                ScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    backgroundColor = Color.White,
                    contentColor = deepBlue,
                    edgePadding = 0.dp,
                    indicator = {
                        PostStatsTabIndicator(this, pagerState)(it)
                    },
                    divider = {},

                    tabs = {
                        PostStatsTabs(pagerState, coroutine)()

                    },
                )
                // The page index is never read, so both pages are built from identical arguments.
                HorizontalPager(
                    count = 2,
                    state = pagerState,
                    verticalAlignment = Alignment.Top
                ) { index ->

                    PostStatsPage(
                        adDetail.value,
                        size,
                        values,
                        colors,
                        sweepAngles,
                        strokeWidth,
                        pStat.value,
                        timeFrame
                    )
                }

            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .align(Alignment.TopCenter)
            ) {
                IconButton(
                    onClick = { onBack() },
                    modifier = Modifier.align(Alignment.CenterStart)
                ) { Icon(painter = painterResource(id = R.drawable.ic_arrow_back), contentDescription = "back") }
                TextCompose(
                    text = "Post Stats",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentSize(),
                    textAlign = TextAlign.Center,
                    size = 20,
                    weight = FontWeight.Bold
                )
            }
        }
    }
}
