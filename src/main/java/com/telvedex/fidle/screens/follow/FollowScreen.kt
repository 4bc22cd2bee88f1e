/*
 * Builds a three-page follow screen in which a tab row and a horizontal pager share one
 * PagerState, so tapping a tab and swiping a page stay in step. FollowScreen creates that state
 * and hands it to Tabs, which can also jump to a page the caller asks for, and to FollowContent,
 * which maps each page index to a paged list. Each list reads a LiveData of Flow<PagingData> from
 * FollowViewModel and collects it into lazy paging items. It renders one row per item and then at
 * most one status row, chosen from the refresh and append load states. Each list also owns a
 * confirmMessage and showDialog pair. These are passed to every row, so the login prompt's title
 * and visibility can be driven from inside the rows.
 */
package com.telvedex.fidle.screens.follow

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.telvedex.fidle.data.dataModels.Follower
import com.telvedex.fidle.data.dataModels.Following
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.stroke
import com.telvedex.fidle.utils.Settings
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf

/**
 * Only the size and index positions of these entries are read here: the size sets the pager's page
 * count, and FollowContent's when maps 0, 1 and 2 in this order.
 */
val list = listOf("Followers", "Following", "Suggested")

/**
 * scrollIndex picks the page to move to. The callbacks are passed down unchanged to every list
 * page.
 */
@Composable
fun FollowScreen(scrollIndex: Int = 0, dataStore: Settings, userId: String,
                 profileOnclick: ((String) -> Unit)? = null, toChat: (() -> Unit) = {},
                 onLogin: (() -> Unit) = {}){
    // One instance is given to both Tabs and FollowContent; separate instances would let the
    // indicator and the visible page drift apart.
    val pagerState = rememberPagerState()
    Column(modifier = Modifier.background(Color.White), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Tabs(pagerState, scrollIndex)
        TabRowDefaults.Divider(thickness = 0.5.dp, color = stroke)
        FollowContent(pagerState, dataStore, userId, profileOnclick, toChat, onLogin)
    }
}

/**
 * Renders one tab per entry in list, with the selected tab taken from the pager's current page.
 */
@Composable
fun Tabs(pagerState: PagerState, scrollIndex: Int = 0){

    val scope = rememberCoroutineScope()
    // Remembers the last scrollIndex acted on, starting at 0, so the same requested index does not
    // start a scroll on every recomposition.
    val pos = remember {
        mutableStateOf(0)
    }
    // For example, a first composition with scrollIndex 2 finds pos 0, launches a scroll to page 2
    // and records 2. Later recompositions with 2 skip this block. A first scrollIndex of 0
    // launches nothing, and the pager stays on its start page.
    LaunchedEffect(scrollIndex){
        if (pos.value != scrollIndex){
            pos.value = scrollIndex
            pagerState.animateScrollToPage(scrollIndex)
        }
    }
    val bgcolor by animateColorAsState(if (pagerState.currentPage == 0) Color.White else Color.White)

    // Because selection reads pagerState.currentPage, a swipe in the pager also moves the tab
    // indicator.
    TabRow(selectedTabIndex = pagerState.currentPage,
        backgroundColor = bgcolor,
        contentColor = Color.White,
    ) {
        // The entry value is ignored. Both the click handler and the title are built from the
        // index and the shared pager state, together with the scope for click handling.
        list.forEachIndexed{index, _ ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = tabClick(scope, pagerState, index),
                text = {
                    tabTitle(index, pagerState)
                }
            )
        }
    }
}

/**
 * Lists the followers of userId, shows an empty row when there are none, and shows a login prompt
 * dialog on demand.
 */
@Composable
fun Followers(dataStore: Settings, viewModel: FollowViewModel = hiltViewModel(), userId: String,
              profileOnclick: ((String) -> Unit)? = null,
              followOnclick: (() -> Unit)? = null, toChat: () -> Unit = {}, onLogin: () -> Unit = {}
){
    // The key is a constant object, so this load runs once each time the composable enters
    // composition. A later change to userId alone does not restart it. The key does not set the
    // dispatcher the block runs on.
    LaunchedEffect(Dispatchers.IO){
        viewModel.getThisFollowers(userId)
    }
    val confirmMessage = remember { mutableStateOf("") }
    val showDialog = remember { mutableStateOf(false) }
    // The initial value is an empty flow, so there is something to collect before the LiveData
    // emits. When the LiveData delivers a new flow, the new flow is collected instead.
    val followers = viewModel.followers.observeAsState(flowOf<PagingData<Follower>>())
        .value.collectAsLazyPagingItems()
    // The dialog exists only while showDialog is true. Dismissing it toggles the flag back. The
    // title inserts confirmMessage, so a message of "follow" would read "Login or Register to
    // follow".
    if (showDialog.value){
        AlertDialog(onDismissRequest = { showDialog.value = !showDialog.value },
            buttons = {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top){
                    OutlineButton(text = "OK", modifier = Modifier
                        .width(100.dp)
                        .clip(RoundedCornerShape(15.dp)), color = deepBlue, textColor = Color.White){
                        followersOkClick(showDialog, onLogin)
                    }
                    Spacer(modifier = Modifier.width(20.dp))
                    OutlineButton(text = "Cancel", modifier = Modifier
                        .width(100.dp)
                        .clip(RoundedCornerShape(15.dp)), color = Color.Unspecified, textColor = deepBlue,
                        borderStroke = BorderStroke(2.dp, deepBlue)){
                        followersCancelClick(showDialog)
                    }
                }
            }, title = { TextCompose(text = "Login or Register to ${confirmMessage.value}",
                modifier = Modifier.wrapContentSize(),
                fontWeight = FontWeight.Normal, textSize = 20, textAlign = TextAlign.Start) })
    }
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 60.dp), content = {
        if (followers.itemSnapshotList.items.isEmpty()){
            item { followersEmpty() }
        }else{ items(followers){ item ->
            followerItem(dataStore, followOnclick, confirmMessage, showDialog, viewModel, toChat, profileOnclick, item)
        } }
        followers.apply {
            // Only the first matching branch runs, in this order: refresh loading, append loading,
            // refresh error, append error. So at most one status row follows the list. For
            // example, with refresh finished and append Loading, only the append-loading row is
            // added.
            when {
                loadState.refresh is LoadState.Loading -> {

                    item {
                        followersLoading()
                    }
                }

                loadState.append is LoadState.Loading -> {
                    item {
                        followersAppendLoading()
                    }
                }

                loadState.refresh is LoadState.Error -> {
                    // The property cannot be smart-cast, so it is cast explicitly; the when
                    // condition has already confirmed the type.
                    val error = loadState.refresh as LoadState.Error
                    item {
                        // Passes the paging items along with the error to the row.
                        followersRefreshError(error, followers)
                    }
                }

                // This is reached only when refresh is neither loading nor failed and append is
                // not loading.
                loadState.append is LoadState.Error -> {
                    val error = loadState.append as LoadState.Error
                    item {
                        followersAppendError(error, followers)
                    }
                }

            }
        }
    })
}

/**
 * Unlike the other two pages, this one starts no load request of its own; it only observes
 * viewModel.suggestions. It also has no empty-state row, so an empty result shows nothing but a
 * possible status row.
 */
@Composable
fun Suggested(dataStore: Settings, viewModel: FollowViewModel = hiltViewModel(),
              profileOnclick: ((String) -> Unit)? = null,
              followOnclick: (() -> Unit)? = null, toChat: () -> Unit = {}, onLogin: () -> Unit = {}
){
    val suggestions = viewModel.suggestions.observeAsState(flowOf<PagingData<Suggestion>>())
        .value.collectAsLazyPagingItems()
    val confirmMessage = remember { mutableStateOf("") }
    val showDialog = remember { mutableStateOf(false) }
    // Uses the same dialog layout as Followers; OK and Cancel are routed to this page's own
    // handlers.
    if (showDialog.value){
        AlertDialog(onDismissRequest = { showDialog.value = !showDialog.value },
            buttons = {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top){
                    OutlineButton(text = "OK", modifier = Modifier
                        .width(100.dp)
                        .clip(RoundedCornerShape(15.dp)), color = deepBlue, textColor = Color.White){
                        suggestedOkClick(showDialog, onLogin)
                    }
                    Spacer(modifier = Modifier.width(20.dp))
                    OutlineButton(text = "Cancel", modifier = Modifier
                        .width(100.dp)
                        .clip(RoundedCornerShape(15.dp)), color = Color.Unspecified, textColor = deepBlue,
                        borderStroke = BorderStroke(2.dp, deepBlue)){
                        suggestedCancelClick(showDialog)
                    }
                }
            }, title = { TextCompose(text = "Login or Register to ${confirmMessage.value}",
                modifier = Modifier.wrapContentSize(),
                fontWeight = FontWeight.Normal, textSize = 20, textAlign = TextAlign.Start) })
    }
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 60.dp), content = {
        items(suggestions){ item ->
            suggestionItem(dataStore, followOnclick, confirmMessage, showDialog, viewModel, toChat, profileOnclick, item)
        }
        suggestions.apply {
            // Uses the same first-match order as the other lists, so at most one loading or error
            // row is appended.
            when {
                loadState.refresh is LoadState.Loading -> {

                    item {
                        suggestedLoading()
                    }
                }

                loadState.append is LoadState.Loading -> {
                    item {
                        suggestedAppendLoading()
                    }
                }

                loadState.refresh is LoadState.Error -> {
                    val error = loadState.refresh as LoadState.Error
                    item {
                        suggestedRefreshError(error, suggestions)
                    }
                }

                loadState.append is LoadState.Error -> {
                    val error = loadState.append as LoadState.Error
                    item {
                        suggestedAppendError(error, suggestions)
                    }
                }

            }
        }
    })
}

/**
 * Mirrors Followers, but over the accounts that userId follows: it requests them once on entry,
 * shows an empty row when the snapshot has no items, and appends one status row.
 */
@Composable
fun FollowingScreen(dataStore: Settings, viewModel: FollowViewModel = hiltViewModel(),
                    userId: String, followOnclick: (() -> Unit)? = null,
                    profileOnclick: ((String) -> Unit)? = null,  toChat: () -> Unit = {},
                    onLogin: () -> Unit = {}
){
    // The key never changes, so a new userId on the same instance does not reload.
    LaunchedEffect(Dispatchers.IO){
        viewModel.getThisFollowing(userId)
    }
    val following = viewModel.followings.observeAsState(flowOf<PagingData<Following>>())
        .value.collectAsLazyPagingItems()
    val confirmMessage = remember { mutableStateOf("") }
    val showDialog = remember { mutableStateOf(false) }
    if (showDialog.value){
        AlertDialog(onDismissRequest = { showDialog.value = !showDialog.value },
            buttons = {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top){
                    OutlineButton(text = "OK", modifier = Modifier
                        .width(100.dp)
                        .clip(RoundedCornerShape(15.dp)), color = deepBlue, textColor = Color.White){
                        followingOkClick(showDialog, onLogin)
                    }
                    Spacer(modifier = Modifier.width(20.dp))
                    OutlineButton(text = "Cancel", modifier = Modifier
                        .width(100.dp)
                        .clip(RoundedCornerShape(15.dp)), color = Color.Unspecified, textColor = deepBlue,
                        borderStroke = BorderStroke(2.dp, deepBlue)){
                        followingCancelClick(showDialog)
                    }
                }
            }, title = { TextCompose(text = "Login or Register to ${confirmMessage.value}",
                modifier = Modifier.wrapContentSize(),
                fontWeight = FontWeight.Normal, textSize = 20, textAlign = TextAlign.Start) })
    }
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 60.dp), content = {
        if (following.itemSnapshotList.items.isEmpty()){
            item { followingEmpty() }
        }else{ items(following){ item ->
            followingItem(dataStore, followOnclick, confirmMessage, showDialog, viewModel, toChat, profileOnclick, item)
        } }
        following.apply {
            // The order of these checks decides which single status row is shown when refresh and
            // append states overlap.
            when {
                loadState.refresh is LoadState.Loading -> {

                    item {
                        followingLoading()
                    }
                }

                loadState.append is LoadState.Loading -> {
                    item {
                        followingAppendLoading()
                    }
                }

                loadState.refresh is LoadState.Error -> {
                    val error = loadState.refresh as LoadState.Error
                    item {
                        followingRefreshError(error, following)
                    }
                }

                loadState.append is LoadState.Error -> {
                    val error = loadState.append as LoadState.Error
                    item {
                        followingAppendError(error, following)
                    }
                }

            }
        }
    })
}

/**
 * Maps each pager page to its list screen. Every screen takes its FollowViewModel from its
 * hiltViewModel default, and followOnclick is left at its null default.
 */
@Composable
fun FollowContent(pagerState: PagerState, dataStore: Settings, userId: String,
                  profileOnclick: ((String) -> Unit)? = null, toChat: () -> Unit = {},
                  onLogin: () -> Unit = {}){
    // The page count comes from list, so pages 0 to 2 match the branches below. Any other index
    // would render nothing.
    HorizontalPager(
         count = list.size,
        state = pagerState,
        verticalAlignment = Alignment.Top) { index ->
        when(index){
            // The wrapper lambda is never null; when the caller passes no profileOnclick, a
            // profile tap does nothing.
            0 -> Followers(dataStore = dataStore, userId = userId,
                profileOnclick = { profileOnclick?.invoke(it) }, toChat = toChat, onLogin = onLogin)
            1 -> FollowingScreen(dataStore = dataStore, userId = userId,
                profileOnclick = { profileOnclick?.invoke(it) }, toChat = toChat, onLogin = onLogin)
            // No userId is passed here, because Suggested takes none.
            2 -> Suggested(dataStore = dataStore, profileOnclick = { profileOnclick?.invoke(it) }, toChat = toChat,
                onLogin = onLogin)
        }
    }
}

/**
 * Shows the screen for the fixed userId "1", with Settings built from the current composition's
 * Context.
 */
@ExperimentalMaterialApi
@ExperimentalPagingApi
@Composable
fun ShowFollow(){
    val nav = rememberNavController()
    val context = (LocalContext.current as? Context)!!
    FollowScreen(dataStore = Settings(context), userId = "1")
}
