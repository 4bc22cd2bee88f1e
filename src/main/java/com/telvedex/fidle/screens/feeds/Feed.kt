/*
 * Renders the home feed screen: a pull-to-refresh container with an optional story row, then
 * either a single global feed when no token is stored or a three-tab pager of global, following
 * and trending feeds. Feeds owns the shared state: pager position, list states, mute flag, and the
 * login-prompt text and visibility. It passes callbacks down so each list can raise the login
 * dialog or change mute. Each list turns a LiveData of paging flows into lazy paging items and
 * reports the post at its first visible index to FeedsViewModel.getPost whenever that index
 * changes. The stored token from Settings decides which layout is composed.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.screens.stories.StoryViewModel
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Settings
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.swiperefresh.SwipeRefresh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Screen entry point. Most navigation callbacks go straight to the feed lists. onStart runs only
 * when the user confirms the login dialog, onCreateStory runs from the story row's create-story
 * bubble, and onSeeSuggestedPeople reaches only the following list.
 */
@FlowPreview
@ExperimentalCoroutinesApi
@ExperimentalPagerApi
@Composable
fun Feeds(
    toSearch: ((String, String) -> Unit)? = null,
    onProfileClick: (String) -> Unit = {},
    videoOnClick: (String) -> Unit = {},
    onShowSingleFeed: (String) -> Unit = {},
    onStart: () -> Unit = {},
    onSeeSuggestedPeople: () -> Unit = {},
    onCreateStory: () -> Unit = {},
    dataStore: Settings,
    viewModel: FeedsViewModel = hiltViewModel(),
    navViewModel: NavViewModel,
    storyViewModel: StoryViewModel = hiltViewModel()
) {

    // The pager starts on the global tab. Its currentPage drives the tab highlight, the page the
    // pager shows, and which list the story-row and scroll-top checks read.
    val pagerState = rememberPagerState(
        initialPage = 0
    )

    // The following, story-row and global list states come from the view model. Each is passed to
    // exactly one list below and is also read by the derived states, so swapping them would
    // misroute the scroll checks.
    val followingListState = viewModel.listState()
    val storyListState = viewModel.listState2()
    val globalFeedListState = viewModel.listState3()

    // Unlike the other three, the trending list state is remembered in this composition.
    val trendingListState = rememberLazyListState()

    val me = AuthManager.currentUser.observeAsState().value


    // Refresh state shared with SwipeRefresh. The refresh handler flips isRefreshing, and the
    // story effect below is keyed on it, so stories are re-sent when a refresh starts and when it
    // ends.
    val refreshState = viewModel.refreshState()


    // Page 0 holds the global feeds, page 1 the following feeds, the rest the trending feeds
    val showStories = remember {
        // derivedStateOf recomputes only when the current page or that page's first visible index
        // changes, and readers recompose only when the Boolean flips. For example, scrolling the
        // global list from index 0 to 1 hides the story row once.
        derivedStateOf {
            when (pagerState.currentPage) {
                0 -> {
                    globalFeedListState.firstVisibleItemIndex == 0
                }
                1 -> {
                    followingListState.firstVisibleItemIndex == 0
                }
                else -> {
                    trendingListState.firstVisibleItemIndex == 0
                }

            }

        }
    }

    val context = LocalContext.current
    // Until the LiveData emits, an empty flow is used, so lazyStories starts with no items and the
    // effect below does nothing.
    val story = storyViewModel.stories.observeAsState(flowOf())

    // The lazy items are tied to the flow currently held in story.value, so a new emission
    // switches the row to the new story stream.
    val lazyStories = story.value.collectAsLazyPagingItems()


    // Token from the settings store. It is null before the first emission, and null or empty means
    // no token: the story row stays hidden and only GlobalFeeds is shown.
    val userData = dataStore.tokenFlow.collectAsState(initial = null)


    // Re-runs when the count of loaded stories changes or the refresh flag flips. For example, a
    // second story page taking the count from 10 to 20 sends all 20 to getUserStories. The empty
    // check skips the call before any story page has loaded.
    LaunchedEffect(key1 = lazyStories.itemSnapshotList.items.size, key2 = refreshState.isRefreshing) {

        Timber.d("story00" + lazyStories.itemSnapshotList.items)
        if (lazyStories.itemSnapshotList.items.isNotEmpty()) {
            storyViewModel.getUserStories(lazyStories.itemSnapshotList.items)

        }
    }


    // The scroll-to-top button appears once the first visible index exceeds 5, that is from index
    // 6. Page 0 checks the global list, page 1 the following list and the rest the trending list.
    val showScrollTop = remember {
        derivedStateOf {
            if (pagerState.currentPage == 0) {
                globalFeedListState.firstVisibleItemIndex > 5
            } else if (pagerState.currentPage == 1) {
                followingListState.firstVisibleItemIndex > 5
            } else {
                trendingListState.firstVisibleItemIndex > 5

            }

        }
    }


    // Text appended to the login prompt title. The showError callbacks given to each feed list set
    // it together with showDialog.
    var message by remember {
        mutableStateOf("")
    }

    var showDialog by remember {
       mutableStateOf(false)
    }


    val scope = rememberCoroutineScope()

    // Mute flag shared by all three feed lists. It starts as true and changes only through the
    // onMute callbacks.
    var muteSound = remember { mutableStateOf(true) }

    val clipboardManager = LocalClipboardManager.current



    val myStory = storyViewModel.myStories.observeAsState(listOf()).value

    // Login prompt. The dialog is composed only while showDialog is true, so each toggle below
    // closes it.
    if(showDialog){
        AlertDialog(onDismissRequest = { showDialog = !showDialog }, buttons = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalArrangement = Arrangement.End
            ) {
                OutlineButton(
                    "Cancel",
                    Modifier
                        .width(100.dp)
                        .clip(RoundedCornerShape(15.dp)),
                    Color.Unspecified,
                    deepBlue,
                    BorderStroke(2.dp, deepBlue),
                    onClick = {
                        showDialog = !showDialog
                    })
                Spacer(modifier = Modifier.width(20.dp))
                // OK closes the dialog first, then runs onStart.
                OutlineButton(
                    "OK",
                    Modifier
                        .width(100.dp)
                        .clip(RoundedCornerShape(15.dp)),
                    deepBlue,
                    Color.White,
                    onClick = {
                        showDialog = !showDialog
                        onStart()
                    })
            }
        },
            title = { TextCompose(modifier = Modifier.wrapContentSize(), fontWeight = FontWeight.Normal, text = "Login or Register to $message", fontSize = 20, textAlign = TextAlign.Start)},
            shape = RoundedCornerShape(8))
    }


    // Refresh sequence: mark refreshing, then on an IO coroutine reload stories, request the
    // global feed again, send the current story snapshot to getUserStories and clear the flag.
    SwipeRefresh(state = refreshState, onRefresh = {
        refreshState.isRefreshing = true
        scope.launch(Dispatchers.IO) {
            // refresh() only signals the paging source to reload and returns before new stories
            // arrive. The snapshot read two lines later can therefore still hold the earlier
            // stories.
            lazyStories.refresh()
            // Called with no endpoint argument, the same form GlobalFeeds uses for its near-end
            // request.
            viewModel.moreAllFeeds()
            storyViewModel.getUserStories(lazyStories.itemSnapshotList.items)
            // Clearing the flag changes a key of the story effect above, so the loaded stories are
            // sent to getUserStories once more.
            refreshState.isRefreshing = false
        }
    }) {
        Box(modifier = Modifier) {

            Column(modifier = Modifier) {

                // The story row shows only when a token is stored and the current tab's list is at
                // its first item. AnimatedVisibility animates it in and out as showStories flips.
                AnimatedVisibility(
                    visible = showStories.value && !userData.value.isNullOrEmpty()
                ) {
                    // The stories strip: the create-story button, the user's own stories and the
                    // others' (StatusView). Its scroll position lives in the view model's story
                    // list state.
                    FeedsStatusContent(onCreateStory, storyListState, lazyStories, myStory, navViewModel)(this)

                }

                // With no token there are no tabs, and the global list is composed directly. It
                // uses the same list state object that page 0 uses once a token exists.
                if (userData.value.isNullOrEmpty()) {
                    GlobalFeeds(
                        listState = globalFeedListState,
                        viewModel = viewModel,
                        onProfileClick = onProfileClick,
                        onShowSingleFeed = onShowSingleFeed,
                        onMute = { muteSound.value = it },
                        showError = { error, show ->
                            message = error
                            showDialog = show
                        }, token = userData.value, navViewModel = navViewModel, toSearch = toSearch, muted = muteSound.value, videoOnClick = videoOnClick
                    )
                } else {
                    // The tab highlight follows pagerState.currentPage. pagerTabIndicatorOffset
                    // moves the indicator along with the pager's scroll offset, and the default
                    // divider is replaced by an empty one.
                    TabRow(selectedTabIndex = pagerState.currentPage, backgroundColor = Color.White,  contentColor = deepBlue,
                        indicator = { tabPositions ->
                            TabRowDefaults.Indicator(
                                Modifier.pagerTabIndicatorOffset(pagerState, tabPositions)
                            )
                        },
                        divider = {}
                    )
                    {
                        // Tab order must match the pager's page numbers: index 0 is All, 1
                        // Following and 2 Trending. Tapping a tab animates the pager to that same
                        // index.
                        listOf("All", "Following", "Trending").forEachIndexed { index, title ->
                            Tab(
                                selected = pagerState.currentPage == index,
                                onClick = {
                                    scope.launch {
                                        pagerState.animateScrollToPage(index)
                                    }
                                },
                                text = {
                                    TextCompose(
                                        text = title,
                                        fontSize = 18,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                            )
                        }

                    }
                    // Three pages. The when below maps pages 0 and 1 explicitly and sends page 2
                    // to the trending list through else.
                    HorizontalPager(
                        count = 3,
                        state = pagerState,
                        verticalAlignment = Alignment.Top
                    ) { page ->

                        when (page) {
                            0 -> {
                                GlobalFeeds(
                                    listState = globalFeedListState,
                                    viewModel = viewModel,
                                    onProfileClick = onProfileClick,
                                    onShowSingleFeed = onShowSingleFeed,
                                    onMute = { muteSound.value = it },
                                    showError = { error, show ->
                                        message = error
                                        showDialog = show
                                    }, token = userData.value, navViewModel = navViewModel, toSearch = toSearch, muted = muteSound.value, videoOnClick = videoOnClick
                                )
                            }
                            1 -> {
                                // Only this list receives the suggested-people callback, which its
                                // empty-state row uses.
                                FollowingFeeds(
                                    listState = followingListState,
                                    viewModel = viewModel,
                                    onProfileClick = onProfileClick,
                                    toSuggestedPeople = FeedsSuggestedPeople(me, onSeeSuggestedPeople),
                                    onShowSingleFeed = onShowSingleFeed,
                                    onMute = { muteSound.value = it },
                                    showError = { error, show ->
                                        message = error
                                        showDialog = show
                                    }, token = userData.value, navViewModel = navViewModel, toSearch = toSearch, muted = muteSound.value, videoOnClick = videoOnClick
                                )

                            }
                            else -> {
                                TrendingFeeds(
                                    listState = trendingListState,
                                    viewModel = viewModel,
                                    onProfileClick = onProfileClick,
                                    onShowSingleFeed = onShowSingleFeed,
                                    onMute = { muteSound.value = it },
                                    showError = { error, show ->
                                        message = error
                                        showDialog = show
                                    }, token = userData.value, navViewModel = navViewModel, toSearch = toSearch, muted = muteSound.value, videoOnClick = videoOnClick
                                )
                            }
                        }

                    }

                }

            }
            // Aligned to the Box's bottom-end corner, drawn over the feed content.
            AnimatedVisibility(
                visible = showScrollTop.value,
                modifier = Modifier.align(Alignment.BottomEnd)
            ) {
                FloatingActionButton(
                    onClick = {
                        scope.launch {
                            // Scrolls the same list that showScrollTop measured: the global list
                            // on page 0, the following list on page 1, the trending list otherwise.
                            if (pagerState.currentPage == 0) {
                                globalFeedListState.animateScrollToItem(0)
                            } else if (pagerState.currentPage == 1) {
                                followingListState.animateScrollToItem(0)
                            } else {
                                trendingListState.animateScrollToItem(0)
                            }
                        }
                    }, backgroundColor = deepBlue
                )
                {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowUp,
                        contentDescription = "ScrollTop",
                        tint = Color.White
                    )
                }
            }


        }
    }


}

/**
 * Global feed list whose pages come from viewModel.allFeed. A side effect keyed on the first
 * visible index reports the visible post and asks the view model for more feed data near the end
 * of the loaded items or at the top. Items are followed by at most one load-state row.
 */
@FlowPreview
@ExperimentalCoroutinesApi
@Composable
fun GlobalFeeds(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    viewModel: FeedsViewModel,
    onProfileClick: (String) -> Unit,
    onShowSingleFeed: (String) -> Unit,
    onMute: (Boolean) -> Unit,
    showError: (String, Boolean) -> Unit,
    token: String?,
    navViewModel: NavViewModel,
    toSearch: ((String, String) -> Unit)? = null,
    muted: Boolean,
    videoOnClick: (String) -> Unit = {}
) {



    // allFeed holds a paging flow. Until it emits, an empty flow gives zero items, so the effect
    // sees an empty snapshot and only the near-end request can fire.
    val list = viewModel.allFeed.observeAsState(flowOf())

    val posts = list.value.collectAsLazyPagingItems()


    // Reading firstVisibleItemIndex during composition recomposes on each index change. The value
    // keys the effect below, so it restarts once per new top item.
    val allListIndex = listState.firstVisibleItemIndex

    val context = LocalContext.current

    val scope = rememberCoroutineScope()

    // True only while the list sits at index 0. It is read inside the effect to decide on the
    // extra top-of-list request.
    val check  = remember{
        derivedStateOf {
            listState.firstVisibleItemIndex == 0
        }
    }




    LaunchedEffect(key1 = allListIndex) {

        Timber.d("allIndex ${allListIndex}")

        // The snapshot holds only loaded items, but the first visible index can point at a
        // trailing load-state row. For example, 10 loaded items with index 12 reports item 9. The
        // empty check keeps the clamp from producing index -1.
        if (posts.itemSnapshotList.items.isNotEmpty()) {
            // Clamp to the last loaded item
            posts.itemSnapshotList.items[
                if (listState.firstVisibleItemIndex >= posts.itemSnapshotList.items.size) {
                    posts.itemSnapshotList.items.size - 1
                } else {
                    listState.firstVisibleItemIndex
                }
            ].let { viewModel.getPost(it.id) }

        }


        // Five-item prefetch window. With 20 loaded items, index 15 gives 20, which is not
        // greater, so nothing happens, while index 16 gives 21 and requests more. With no items
        // loaded, any index triggers it.
        if (allListIndex + 5 > posts.itemSnapshotList.items.size) {
            Timber.d("more")
            viewModel.moreAllFeeds()

        }
        // At the top of the list a second request passes an explicit endpoint to moreAllFeeds.
        // When few items are loaded, both requests can run in the same pass.
        if(check.value){
            viewModel.moreAllFeeds("https://api.feedhost.example/user/feeds/")
        }

    }


    // Bottom padding is 60dp when no token is stored and 50dp otherwise.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = if (token.isNullOrEmpty()) 60.dp else 50.dp),
        state = listState
    ) {

    // Items are keyed by post id, so scroll position and item state follow a post across inserts
    // and refreshes. Ids must be unique among loaded items, because LazyColumn rejects repeated
    // keys.
    items(posts, key = { it.id }) { item: FeedItem? ->
        GlobalFeedsItemContent(
            listState, posts, muted, onMute, toSearch, token, showError, navViewModel,
            onShowSingleFeed, videoOnClick, viewModel, scope, context, onProfileClick
        )(this, item)

    }
        when {
            // Only the first matching branch adds a row, checked in this order: refresh loading,
            // append loading, refresh error, append error. Loading rows are empty size-20 text, so
            // they only add vertical space.
            posts.loadState.refresh is LoadState.Loading -> {
                item {
                    TextCompose(
                        text = "",
                        fontSize = 20,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
            posts.loadState.append is LoadState.Loading -> {
                item {
                    TextCompose(
                        text = "",
                        fontSize = 20,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
            // The error row shows the exception's localized message in size 12. No row is added
            // when the message is null or exactly "no protocol: ".
            posts.loadState.refresh is LoadState.Error -> {

                val error = (posts.loadState.refresh as LoadState.Error).error


                if (error.localizedMessage != "no protocol: " && error.localizedMessage != null) {
                    item {
                        TextCompose(
                            text = error.localizedMessage ?: "",
                            fontSize = 12,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }
            }
            // Same filter for append failures. A refresh error takes precedence because its branch
            // is checked first.
            posts.loadState.append is LoadState.Error -> {
                val error = (posts.loadState.append as LoadState.Error).error

                if (error.localizedMessage != "no protocol: " && error.localizedMessage != null) {
                    item {
                        TextCompose(
                            text = error.localizedMessage ?: "",
                            fontSize = 12,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }

            }
            else -> {

            }
        }

    }

}

/**
 * Following feed list. Like the global list, it reports the visible post through getPost on each
 * change of the first visible index. It makes no extra feed requests of its own and shows a
 * suggestion prompt while no posts are loaded.
 */
@FlowPreview
@ExperimentalCoroutinesApi
@Composable
fun FollowingFeeds(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    viewModel: FeedsViewModel,
    onProfileClick: (String) -> Unit,
    toSuggestedPeople: () -> Unit,
    onShowSingleFeed: (String) -> Unit,
    onMute: (Boolean) -> Unit,
    showError: (String, Boolean) -> Unit,
    token: String?,
    navViewModel: NavViewModel,
    toSearch: ((String, String) -> Unit)? = null,
    muted: Boolean,
    videoOnClick: (String) -> Unit
) {

    val context = LocalContext.current


    // followingFeed supplies the paging flow, and the list is empty until that LiveData emits.
    val list = viewModel.followingFeed.observeAsState(flowOf())

            val posts = list.value.collectAsLazyPagingItems()

    val scope = rememberCoroutineScope()

    // Read during composition, so each index change recomposes and restarts the effect below.
    val followingIndex = listState.firstVisibleItemIndex

    val check  = remember{
        derivedStateOf {
            listState.firstVisibleItemIndex == 0
        }
    }

    // No manual page request here. Further pages load through LazyPagingItems as rows are
    // composed.
    LaunchedEffect(key1 = followingIndex) {

        if (posts.itemSnapshotList.items.isNotEmpty()) {
            // Clamp to the last loaded item
            posts.itemSnapshotList.items[
                if (listState.firstVisibleItemIndex >= posts.itemSnapshotList.items.size) {
                    posts.itemSnapshotList.items.size - 1
                } else {
                    listState.firstVisibleItemIndex
                }
            ].let { viewModel.getPost(it.id) }

        }

    }


        LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = if (token.isNullOrEmpty()) 60.dp else 50.dp),
        state = listState
    ) {
        // The prompt shows whenever the snapshot has no loaded items, including during the first
        // refresh, so it can appear together with the loading row below.
        if(posts.itemSnapshotList.items.isNullOrEmpty()){
           item {
               Column(
                   modifier = Modifier.fillMaxWidth(),
                   horizontalAlignment = Alignment.CenterHorizontally
               ) {
                   TextCompose(
                       text = "follow more people to see posts",
                       fontSize = 12,
                       fontWeight = FontWeight.Medium
                   )
                   OutlineButton("View Suggested people", Modifier, deepBlue, Color.White, onClick = {
                       toSuggestedPeople()
                   })
               }
           }
        }

        // Keyed by post id, as in the global list.
        items(posts, key = { it.id }) { item: FeedItem? ->
            GlobalFeedsItemContent(
                listState, posts, muted, onMute, toSearch, token, showError, navViewModel,
                onShowSingleFeed, videoOnClick, viewModel, scope, context, onProfileClick
            )(this, item)
        }
        when {
            // Same single load-state row and error-message filter as the global list.
            posts.loadState.refresh is LoadState.Loading -> {
                item {
                    TextCompose(
                        text = "",
                        fontSize = 20,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
            posts.loadState.append is LoadState.Loading -> {
                item {
                    TextCompose(
                        text = "",
                        fontSize = 20,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
            posts.loadState.refresh is LoadState.Error -> {

                val error = (posts.loadState.refresh as LoadState.Error).error

                if (error.localizedMessage != "no protocol: " && error.localizedMessage != null) {
                    item {
                        TextCompose(
                            text = error.localizedMessage ?: "",
                            fontSize = 12,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }
            }
            posts.loadState.append is LoadState.Error -> {
                val error = (posts.loadState.append as LoadState.Error).error

                if (error.localizedMessage != "no protocol: " && error.localizedMessage != null) {
                    item {
                        TextCompose(
                            text = error.localizedMessage ?: "",
                            fontSize = 12,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }

            }
            else -> {

            }
        }

    }

}

/**
 * Trending feed list, built like the following list. It reports the visible post through getPost
 * and adds an empty spacer row instead of a prompt while nothing is loaded.
 */
@FlowPreview
@ExperimentalCoroutinesApi
@Composable
fun TrendingFeeds(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    viewModel: FeedsViewModel,
    onProfileClick: (String) -> Unit,
    onShowSingleFeed: (String) -> Unit,
    onMute: (Boolean) -> Unit,
    showError: (String, Boolean) -> Unit,
    token: String?,
    navViewModel: NavViewModel,
    toSearch: ((String, String) -> Unit)? = null,
    muted: Boolean,
    videoOnClick: (String) -> Unit
) {

    val context = LocalContext.current


    // Holds the trendingFeed flow from the view model, and is empty until that LiveData emits.
    val followingFeeds = viewModel.trendingFeed.observeAsState(flowOf())

    val posts =
        followingFeeds.value.collectAsLazyPagingItems()

    val scope = rememberCoroutineScope()

    val followingIndex = listState.firstVisibleItemIndex

    val check  = remember{
        derivedStateOf {
            listState.firstVisibleItemIndex == 0
        }
    }

    // Keyed on the first visible index. It uses the same clamp and getPost call as the other lists
    // and makes no manual page request.
    LaunchedEffect(key1 = followingIndex) {

        if (posts.itemSnapshotList.items.isNotEmpty()) {
            // Clamp to the last loaded item
            posts.itemSnapshotList.items[
                if (listState.firstVisibleItemIndex >= posts.itemSnapshotList.items.size) {
                    posts.itemSnapshotList.items.size - 1
                } else {
                    listState.firstVisibleItemIndex
                }
            ].let { viewModel.getPost(it.id) }

        }

    }


        LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = if (token.isNullOrEmpty()) 60.dp else 50.dp),
        state = listState
    ) {
        // Empty size-20 row added while no items are loaded, which includes the first refresh.
        if(posts.itemSnapshotList.items.isNullOrEmpty()){
           item {
               TextCompose(text = "", fontSize = 20, fontWeight = FontWeight.Normal)
           }
        }

        items(posts, key = { it.id }) { item: FeedItem? ->
            GlobalFeedsItemContent(
                listState, posts, muted, onMute, toSearch, token, showError, navViewModel,
                onShowSingleFeed, videoOnClick, viewModel, scope, context, onProfileClick
            )(this, item)
        }
        when {
            // Same loading and error rows as the other lists, with at most one added per
            // composition.
            posts.loadState.refresh is LoadState.Loading -> {
                item {
                    TextCompose(
                        text = "",
                        fontSize = 20,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
            posts.loadState.append is LoadState.Loading -> {
                item {
                    TextCompose(
                        text = "",
                        fontSize = 20,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
            posts.loadState.refresh is LoadState.Error -> {

                val error = (posts.loadState.refresh as LoadState.Error).error

                if (error.localizedMessage != "no protocol: " && error.localizedMessage != null) {
                    item {
                        TextCompose(
                            text = error.localizedMessage ?: "",
                            fontSize = 12,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }
            }
            posts.loadState.append is LoadState.Error -> {
                val error = (posts.loadState.append as LoadState.Error).error

                if (error.localizedMessage != "no protocol: " && error.localizedMessage != null) {
                    item {
                        TextCompose(
                            text = error.localizedMessage ?: "",
                            fontSize = 12,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }

            }
            else -> {

            }
        }

    }

}
