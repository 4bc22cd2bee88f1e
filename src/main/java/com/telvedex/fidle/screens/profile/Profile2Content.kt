/*
 * Lays out a profile screen body as a vertically scrolling column, with a header on top and then a
 * tab row over a three-page horizontal pager. A float offset held outside this composable drives
 * the column's scroll position, so scrolling can be set from elsewhere. The tab row and the pager
 * share one PagerState, so the highlighted tab always follows the current page. Data, list states
 * and navigation callbacks arrive through the constructor and are passed unchanged to Header,
 * tabRowTabs and pagerContent. Content needs a BoxWithConstraintsScope receiver because it reads
 * maxHeight.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Collections
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.ui.theme.deepBlue
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps no state of its own: every parameter is captured once and only read during composition,
 * and dirtyFlags and dirtyFlags1 are only forwarded to pagerContent.
 */
internal class Profile2Content(private val scrollOffset: State<Float>, private val viewModel: ProfileViewModel, private val onEditProfile: () -> Unit, private val dirtyFlags: Int, private val toFollowScreen: (String) -> Unit, private val dirtyFlags1: Int, private val pagerState: PagerState, private val scope: CoroutineScope, private val feedList: List<FeedItem>, private val listState: LazyListState, private val savedFeedsPagingList: LazyPagingItems<FeedItem>, private val savedListState: LazyListState, private val nftLazyItems: List<Collections>, private val nftListState: LazyListState, private val onCreateFidle: () -> Unit, private val user: User, private val feedsPagingList: LazyPagingItems<FeedItem>, private val selectedTab: MutableState<Int>, private val muted: MutableState<Boolean>, private val toSearch: (String, String) -> Unit, private val navViewModel: NavViewModel, private val onShowSingleFeed: (String) -> Unit, private val profileOnclick: (String) -> Unit, private val context: Context, private val onCreateNFT: (String) -> Unit, private val onPostStat: (String) -> Unit, private val creatNftCollection: () -> Unit, private val onCollectionClick: (String) -> Unit) {
  @Composable
  public fun BoxWithConstraintsScope.Content(): Unit {
    val scrollState: ScrollState = rememberScrollState()
    // Scrolls the page whenever the shared offset changes
    LaunchedEffect(scrollOffset.value) {
      // scrollTo suspends, so it must run in the effect's coroutine. A new offset cancels the
      // running effect and starts another. The fraction is dropped, so an offset of 120.7 scrolls
      // to 120.
      scrollState.scrollTo(scrollOffset.value.toInt())
    }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      Header(viewModel, { onEditProfile() }, { id -> toFollowScreen(id) })
      // Inside verticalScroll the available height is unbounded, so this column is pinned to the
      // enclosing maxHeight. That gives the pager's lists a finite viewport one screen tall.
      Column(modifier = Modifier.height(maxHeight), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TabRow(selectedTabIndex = pagerState.currentPage, backgroundColor = Color.White, contentColor = deepBlue, indicator = tabRowIndicator(pagerState), divider = {}, tabs = tabRowTabs(pagerState, scope))
        // Pages are indexed 0 to 2. Because selectedTabIndex reads pagerState.currentPage, the tab
        // row must supply a tab for each of these pages.
        HorizontalPager(count = 3, state = pagerState, verticalAlignment = Alignment.Top, content = pagerContent(feedList, listState, savedFeedsPagingList, savedListState, nftLazyItems, nftListState, onCreateFidle, dirtyFlags, user, feedsPagingList, selectedTab, muted, toSearch, dirtyFlags1, navViewModel, onShowSingleFeed, viewModel, profileOnclick, context, onCreateNFT, onPostStat, scope, creatNftCollection, onCollectionClick))
      }
    }
  }
}
