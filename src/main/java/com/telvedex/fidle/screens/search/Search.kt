package com.telvedex.fidle.screens.search

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.screens.feeds.FeedsViewModel
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.utils.Settings
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.android.exoplayer2.SimpleExoPlayer
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.flow.flowOf

val list = listOf(
    "Top", "Post", "People"
)


/**
 * Picks one of two bodies from the current search text: an empty text shows the feed of posts and
 * comments, and any other text shows the tabbed search results. Both bodies read the same
 * `searchText` state, so typing in the top bar switches between them without navigating. Callbacks
 * are passed down unchanged.
 */
@Composable
fun Search(
    dataStore: Settings,
    model: SearchViewModel = hiltViewModel(),
    navViewModel: NavViewModel,
    query: String = "",
    initialPage: Int = 0,
    onBack: () -> Unit = {},
    onLogin: () -> Unit = {},
    profileOnclick: (String) -> Unit = {},
    toSearch: ((String, String) -> Unit)? = null,
    onShowSinglePost: (String) -> Unit = {}
) {
    val state = model.listState()
    // The empty `flowOf()` is the starting value until the LiveData emits, so
    // `collectAsLazyPagingItems` always has a flow to collect; before the first emission the feed
    // simply has no rows.
    val  posts by  model.feed.observeAsState(flowOf())
    val lazyItems = posts.collectAsLazyPagingItems()
    // This is a second paged flow, collected the same way. It is handed to `SearchFeedContent`
    // together with the feed items.
    val array by  navViewModel.comment.observeAsState(flowOf())
    val items = array.collectAsLazyPagingItems()
    // A query of exactly one space is treated as no query. For example, `query = " "` starts with
    // `""`, so the feed shows first. Because `rememberSaveable` keeps the text across
    // configuration changes, `query` only sets the first value.
    val searchText = rememberSaveable {
        mutableStateOf(
            if (query == " ") ""
            else query
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(backgroundColor = Color.White) {
                // The `MutableState` itself is passed, not its value, so edits made in the top bar
                // recompose this screen and flip the two `AnimatedVisibility` blocks below.
                SearchTopBarContent(onBack, searchText)
            }
        }
    ) {
        // Empty search text: show the feed
        AnimatedVisibility(
            visible = searchText.value.isEmpty()
        ) {
            SearchAnimatedContent(lazyItems, items, model, navViewModel, profileOnclick)
        }


        // Non-empty search text: show the search results
        AnimatedVisibility(
            visible = searchText.value.isNotEmpty()
        ) {
            SearchTabContent(
                model, dataStore, navViewModel, state, initialPage, profileOnclick,
                onShowSinglePost, onLogin, toSearch, searchText
            )
        }
    }
}



/**
 * Creates one pager state and shares it between the tab row and the pager. A tab click and a swipe
 * both change the same `currentPage`, which keeps the highlighted tab and the visible page in
 * step.
 */
@ExperimentalPagerApi
@Composable
fun SearchTab(
    viewModel: SearchViewModel,
    dataStore: Settings,
    query: String,
    navViewModel: NavViewModel,
    listState: LazyListState,
    initialPage: Int = 0,
    profileOnClick: (String) -> Unit = {},
    onShowSinglePost: (String) -> Unit = {},
    onLogin: () -> Unit = {},
    toSearch: ((String, String) -> Unit)? = null
){

    // `initialPage` is only read when the state is first remembered; later changes to the argument
    // do not move the pager.
    val state = rememberPagerState(initialPage)

    Column(
        modifier = Modifier
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Tabs(pagerState = state)
        TabsContent(
            pagerState = state, viewModel, dataStore, query,
            navViewModel, listState, profileOnClick, onLogin,
            onShowSinglePost, toSearch
        )
    }
}

@ExperimentalPagerApi
@Composable
fun Tabs(pagerState: PagerState) {
    // The scope is tied to this composition, so any coroutine that `tabOnClick` launches is
    // cancelled when the tab row leaves the screen.
    val scope = rememberCoroutineScope()
    val color by animateColorAsState(
        if (pagerState.currentPage == 0)
            Color.White
        else
            Color.White
    )
    // `selectedTabIndex` follows `pagerState.currentPage`, so swiping the pager also moves the tab
    // indicator.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = color,
        contentColor = Color.White,
    ) {
        // The number of tabs comes from the size of `list`; the label text is built by `tabLabel`
        // from the index, so the list's strings are not read here.
        list.forEachIndexed { index, _ ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = ScrollToPageAction(scope, pagerState, index),

                text = { TabTitle(index, pagerState) }
            )
        }
    }

}

/**
 * Renders one page per tab index. Pages 0 and 2 show people results from `searchPeople(query)`,
 * and page 1 shows post results. The hard-coded count of 3 must stay equal to the size of `list`,
 * or tabs and pages stop lining up.
 */
@ExperimentalPagerApi
@Composable
fun TabsContent(
    pagerState: PagerState,
    viewModel: SearchViewModel,
    dataStore: Settings,
    query: String,
    navViewModel: NavViewModel,
    listState: LazyListState,
    profileOnclick: (String) -> Unit = {},
    onLogin: () -> Unit = {},
    onShowSinglePost: (String) -> Unit = {},
    toSearch: ((String, String) -> Unit)? = null
) {
    HorizontalPager(count = 3, state = pagerState, verticalAlignment = Alignment.Top) { page ->
        when(page){
            0 -> {
                SearchPeople(viewModel.searchPeople(query).collectAsLazyPagingItems(), profileOnclick = profileOnclick)
            }
            1 -> {
                SearchPost(viewModel, dataStore, query, navViewModel, listState,
                    onLogin, profileOnclick, onShowSinglePost, toSearch)
            }
            2 -> {
                SearchPeople(viewModel.searchPeople(query).collectAsLazyPagingItems(), profileOnclick = profileOnclick)
            }
        }
    }
}


/**
 * Shows paged `Suggestion` rows, followed by at most one status row that describes the loading
 * state of the paging source.
 */
@Composable
fun SearchPeople(
    lazyItems: LazyPagingItems<Suggestion>,
    profileOnclick: (String) -> Unit = {}
) {
    LazyColumn(
        modifier = Modifier
            .padding(
                start = 10.dp,
                top = 10.dp,
                end = 10.dp,
                bottom = 60.dp
            )
            .fillMaxSize()
    ) {
        // Keys from `peopleKey()` let Compose keep each row's state tied to its item while new
        // pages are appended.
        items(items = lazyItems, key = SuggestionIdSelector, itemContent = { SearchPeopleItemContent(it, profileOnclick) })

        lazyItems.apply {
            // `when` takes the first branch that matches, so at most one footer row is added.
            // Loading outranks errors, and refresh outranks append. For example, if refresh is
            // Error while append is Loading, only the appending row appears.
            when {
                loadState.refresh is LoadState.Loading -> {
                    item { peopleLoadingItem() }
                }
                loadState.append is LoadState.Loading -> {
                    item { peopleAppendingItem() }
                }

                // Errors with the message "no protocol: " are not shown
                loadState.refresh is LoadState.Error -> {
                    // The cast matches the type the branch condition has just tested.
                    val e = loadState.refresh as LoadState.Error
                    // When the message matches, no item is added, so the list just ends with no
                    // error or retry row.
                    if (e.error.localizedMessage != "no protocol: ") {
                        item { SearchPeopleErrorItem(lazyItems, e) }
                    }
                }
                loadState.append is LoadState.Error -> {
                    val e = loadState.append as LoadState.Error
                    if (e.error.localizedMessage != "no protocol: ") {
                        item { SearchPeopleErrorItemNoModifier(lazyItems, e) }
                    }
                }
            }
        }

    }
}


/**
 * Shows paged post results with the same footer rules as the people list. It also owns the state
 * that feed rows share: the mute flag, and the action text and flag that drive the login dialog.
 */
@Composable
fun SearchPost(
    viewModel: SearchViewModel,
    dataStore: Settings,
    query: String,
    navViewModel: NavViewModel,
    listState: LazyListState,
    onLogin: () -> Unit = {},
    profileOnclick: (String) -> Unit = {},
    onShowSinglePost: (String) -> Unit = {},
    toSearch: ((String, String) -> Unit)? = null,
    feedsViewModel: FeedsViewModel = hiltViewModel()
) {
    viewModel.searchPost(query)
    val context = LocalContext.current
    val player = remember { SimpleExoPlayer.Builder(context).build() }
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    // `action` fills the dialog title "Login or Register to …". It and `showDialog` are handed to
    // `feedItemContent`, and the dialog below reads both.
    val action = remember { mutableStateOf("") }
    val showDialog = remember { mutableStateOf(false) }
    // Each row is built from this paged flow, and the footer reads its `loadState`.
    val lazyItems = viewModel.searchPost(query).collectAsLazyPagingItems()
    // One mute flag, starting as `true`, is passed to every feed row, so all rows read and write
    // the same value.
    val mute = remember { mutableStateOf(true) }

    // The dialog exists only while `showDialog` is `true`. Dismissing it flips the flag, which
    // closes it because it can only be open when the flag is `true`.
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = {
                showDialog.value = !showDialog.value
            },
            buttons = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The OK button runs `okClickAction(showDialog, onLogin)`; the Cancel button
                    // gets only `cancelClickAction(showDialog)`, so only OK can reach `onLogin`.
                    OutlineButton(
                        text = "OK",
                        buttonModifier = Modifier
                            .width(100.dp)
                            .clip(RoundedCornerShape(15.dp)),
                        buttonColor = deepBlue,
                        contentColor = Color.White,
                        onClick = SearchPostDismissAndLogin(showDialog, onLogin)
                    )
                    Spacer(modifier = Modifier.width(20.dp))
                    OutlineButton(
                        text = "Cancel",
                        buttonModifier = Modifier
                            .width(100.dp)
                            .clip(RoundedCornerShape(15.dp)),
                        buttonColor = Color.Unspecified,
                        contentColor = deepBlue,
                        borderStroke = BorderStroke(2.dp, deepBlue),
                        onClick = SearchPostDismiss(showDialog)
                    )
                }
            },
            title = {
                TextCompose(
                    text = "Login or Register to ${action.value}",
                    textModifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 20,
                    textAlign = TextAlign.Start
                )
            }
        )
    }

    // The scroll position comes from the caller's `listState`, so it is owned outside this
    // composable and is not reset by it.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 50.dp),
        state = listState
    ) {
        // Rows are keyed by `feedKey()`. Each row receives the shared mute, dialog and navigation
        // state, plus the paged list itself.
        items(
            items = lazyItems,
            key = SearchPostFeedKey,
            itemContent = feedItemContent(
                dataStore, listState, lazyItems, mute,
                toSearch, action, showDialog, navViewModel,
                onShowSinglePost, viewModel, profileOnclick, context
            )
        )

        // The footer uses the same priority and the same "no protocol: " filter as `SearchPeople`,
        // with post-specific rows.
        lazyItems.apply {
            when {
                loadState.refresh is LoadState.Loading -> {
                    item { postLoadingItem() }
                }
                loadState.append is LoadState.Loading -> {
                    item { postAppendingItem() }
                }

                // Errors with the message "no protocol: " are not shown
                loadState.refresh is LoadState.Error -> {
                    val e = loadState.refresh as LoadState.Error
                    if (e.error.localizedMessage != "no protocol: ") {
                        item { SearchPostErrorItem(e, lazyItems) }
                    }
                }
                loadState.append is LoadState.Error -> {
                    val e = loadState.append as LoadState.Error
                    if (e.error.localizedMessage != "no protocol: ") {
                        item { SearchPostErrorFallback(e, lazyItems) }
                    }
                }
            }
        }

    }
}

/**
 * One suggestion row: a small profile image and the person's name. Both the whole row and the
 * image card call `onclick`; when `onclick` is null, taps do nothing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchItems(
    item: Suggestion,
    onclick: (() -> Unit)? = null
){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onclick?.invoke() }
            .padding(5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ){
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ){
            // The card wraps an image of at most 30 dp. Compose shrinks the 20 dp corners to fit,
            // so each corner becomes at most 15 dp (half of 30) and the image shows as a circle.
            Card(
                onClick = { onclick?.invoke() },
                shape = RoundedCornerShape(20.dp)
            ){
                GlideImage(
                    imageModel = item.current_profile_image.media.media.let {
                        if (it.isEmpty()){
                            R.drawable.pro_pic
                        }else{
                            Uri.parse(it)
                        }
                    },
                    modifier = Modifier
                        .heightIn(max = 30.dp)
                        .widthIn(max = 30.dp),
                    contentScale = ContentScale.Crop,
                    contentDescription = "post Image"
                )
            }
            // A fixed 15 dp gap separates the image from the name.
            Spacer(modifier = Modifier.width(15.dp))
            // The name is shown as given in `item.name`, with no formatting or fallback for an
            // empty value.
            TextCompose(
                text = item.name,
                textModifier = Modifier.wrapContentSize(),
                fontWeight = FontWeight.Normal,
                fontSize = 18,
                textAlign = TextAlign.Center
            )
        }

    }
}
