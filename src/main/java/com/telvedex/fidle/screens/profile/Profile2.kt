/*
 * Renders the signed-in user's profile screen and gates it behind a one-time session check. On
 * first composition Profile2 waits on the task from navViewModel.me_2. Until that task succeeds,
 * or the user logs out or confirms a dialog, a blocking dialog shows either a spinner or a
 * session-expired login prompt. Behind it, a Scaffold stacks the Header, a tab row and a
 * three-page pager, listing own posts, saved posts and NFT collections, all observed from
 * ProfileViewModel. One pagerState is shared by the tab row and the pager, and it decides which of
 * three list states drives how far the Header slides up.
 */
package com.telvedex.fidle.screens.profile

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.screens.feeds.FeedsViewModel
import com.telvedex.fidle.ui.theme.DeepBlue
import com.telvedex.fidle.utils.Transformer
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Entry order matches the pager positions: 0 is the posts page, 1 the saved page and 2 the NFT
 * page. The pager's count of 3 and its when branches are written separately, so adding an entry
 * here also needs a new page there.
 */
val tablist = listOf(
    TabItem("post", R.drawable.post_icon),
    TabItem("saved", R.drawable.saved_icon),
    TabItem("NFTs", R.drawable.nft2)
)

/**
 * Nullable callbacks are called through ?.invoke, so passing null makes the matching tap do
 * nothing, while the non-null lambdas default to no-ops.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun Profile2(
    navViewModel: NavViewModel,
    onUpdateProfile: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onLogin: () -> Unit = {},
    toLevels: () -> Unit = {},
    onMenuClick: () -> Unit = {},
    onEditProfile: () -> Unit = {},
    onCreateFidle: () -> Unit = {},
    creatNftCollection: () -> Unit = {},
    onShowSingleFeed: (String) -> Unit = {},
    toSearch: ((String, String) -> Unit)? = null,
    onCollectionClick: ((String) -> Unit)? = null,
    profileOnclick: ((String) -> Unit)? = null,
    onCreateNFT: ((String) -> Unit)? = null,
    onPostStat: ((String) -> Unit)? = null,
    toFollowScreen: ((String) -> Unit)? = null,
    viewModel: ProfileViewModel = hiltViewModel(),
    feedsViewModel: FeedsViewModel = hiltViewModel(),
) {
    // Starting from a default User() lets the top bar, the dialogs and the post filter read fields
    // before the LiveData has emitted.
    val me = viewModel.me.observeAsState(initial = User()).value
    // Each pager page gets its own LazyListState, so scrolling one page leaves the others where
    // they were, and scrollOffset reads the one that matches the current page.
    val listState = viewModel.listState()
    val listState1 = viewModel.listState()
    val listState2 = viewModel.listState()
    // The LiveData holds a Flow of paging data rather than the data itself. The empty flowOf()
    // gives collectAsLazyPagingItems something to collect, with zero items, before the view model
    // emits.
    val feedsPost by viewModel.feed.observeAsState(initial = flowOf())
    val feeds = feedsPost.collectAsLazyPagingItems()
    val savedFeedsPost by viewModel.savedPost.observeAsState(initial = flowOf())
    val savedFeeds = savedFeedsPost.collectAsLazyPagingItems()
    // Holds the index last reported by TabRowItem's selection callback; the pager itself follows
    // pagerState, not this value.
    val selectedTab = remember {
        mutableStateOf(0)
    }
    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current
    // The same pagerState goes to TabRowItem and HorizontalPager, so a tab tap and a swipe move
    // one shared page index, and its currentPage picks the list state used by scrollOffset.
    val pagerState = viewModel.pagerSate()

    val keyboard = LocalSoftwareKeyboardController.current
    val focus = LocalFocusManager.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // derivedStateOf recomputes only when the result flips: it becomes true once index 6 is the
    // first visible item, i.e. more than five items have scrolled past.
    val scroll by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 5
        }
    }
    val scrollNft by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 5
        }
    }
    val scrollSaved by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 5
        }
    }

    // Stays false until the profile task succeeds, the Continue dialog is confirmed, or Login is
    // pressed. While it is false, the blocking overlay further down is drawn over the screen.
    var done by remember {
        mutableStateOf(false)
    }

    var showModalLev by remember {
        mutableStateOf(false)
    }

    var showUpdateInterest by remember {
        mutableStateOf(false)
    }

    // Set only by the task's failure listener; it switches the blocking overlay from the spinner
    // to the Session Expired prompt.
    var expired by remember {
        mutableStateOf(false)
    }

    // Only posts already loaded into the paging snapshot are considered, and only those whose
    // author's username equals me.username are kept. The list is rebuilt on every recomposition,
    // so it grows as more pages arrive in feeds.
    val feed = feeds.itemSnapshotList.items.filter {
        it.user.username == me.username
    }
    // Reassigned on every recomposition to the posts list's first visible index, so it always
    // mirrors listState.
    var offset by remember {
        mutableStateOf(0)
    }
    offset = listState.firstVisibleItemIndex

    // True only while the first item of the posts list is the first visible one.
    val isScrollingDown by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex == 0
        }
    }
    var interestStep by remember {
        mutableStateOf(0)
    }

    // How far the header is pushed up: the scroll offset of the first item on the current page, capped at 500px.
    val scrollOffset by remember {
        // Example: on page 0 with index 0 scrolled 320 px, the result is 320f and the header moves
        // up 320 px. At 800 px it caps at 500f, and at index 2 it is 500f whatever the pixel
        // offset. Page 1 reads listState1, and page 2 or any higher page reads listState2.
        derivedStateOf {
            when (pagerState.currentPage) {
                0 -> {
                    when (listState.firstVisibleItemIndex) {
                        0 -> {
                            val offset = listState.firstVisibleItemScrollOffset.toFloat()
                            if (offset < 500f) offset else 500f

                        }

                        else -> 500f
                    }
                }

                1 -> {
                    when (listState1.firstVisibleItemIndex) {
                        0 -> {
                            val offset = listState1.firstVisibleItemScrollOffset.toFloat()
                            if (offset < 500f) offset else 500f

                        }

                        else -> 500f
                    }
                }

                else -> {
                    when (listState2.firstVisibleItemIndex) {
                        0 -> {
                            val offset = listState2.firstVisibleItemScrollOffset.toFloat()
                            if (offset < 500f) offset else 500f

                        }

                        else -> 500f
                    }
                }
            }
        }
    }
    // Logs the posts list's first-item pixel offset on every recomposition of Profile2.
    Timber.d("showHeader ${listState.firstVisibleItemScrollOffset}")
    var muted by remember {
        mutableStateOf(true)
    }
    // Both branches target white, so the animated colour stays white on every page.
    val resturantHeader by animateColorAsState(
        targetValue = if (pagerState.currentPage == 0)
            Color.White else Color.White
    )
    // Starts empty, so the NFT page shows its Create card until the LiveData emits a non-empty
    // list.
    val collectionList by viewModel.collectionList.observeAsState(initial = listOf())

    // Keyed on Unit, so the block runs once when Profile2 enters composition and is not restarted
    // by recompositions. The listeners attach to the task already held by navViewModel. On
    // success, the user is pushed into the view model, done closes the blocking overlay, the
    // interest dialog is cleared, and onUpdateProfile runs when the profile has no country yet.
    LaunchedEffect(key1 = Unit) {

        navViewModel.me_2
            .addOnSuccessListener {
                viewModel.updateMe(it)
                viewModel.getCollection(it.username)
                done = true
                showUpdateInterest = false
                // Only a profile not completed yet (no country) is sent to the update screen.
                if (it.country.isEmpty()) onUpdateProfile()
            }
            .addOnFailureListener {
                // The failure path flips expired, which swaps the spinner for the login prompt,
                // and shows a toast; done stays false, so the overlay remains.
                coroutineScope.launch {
                    expired = true
                    Toast.makeText(context, "Session Expired", Toast.LENGTH_SHORT).show()
                }
            }
    }

    // Second step of the interest flow, reached from the Continue button of the showUpdateInterest
    // dialog. Its onDismissRequest is empty, so back presses and outside taps leave it open and
    // only its Continue button closes it.
    if (interestStep == 1) {

        Dialog(onDismissRequest = { }) {
            Card(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 20.dp),
                shape = RoundedCornerShape(10.dp),
                backgroundColor = Color.White,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    TextCompose(
                        text = "@${me.username}",
                        modifier = Modifier.wrapContentSize(),
                        fontWeight = FontWeight.Bold,
                        fontSize = 18,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // Hides the keyboard and clears focus first, then re-submits the current me to
                    // updateMe. It resets both interest flags and sets done, which also removes
                    // the blocking overlay if it was still showing.
                    Card(
                        onClick = {
                            keyboard?.hide()
                            focus.clearFocus()
                            coroutineScope.launch {
                                viewModel.updateMe(me)
                                showUpdateInterest = false
                                interestStep = 0
                                done = true
                                Toast.makeText(context, "Done", Toast.LENGTH_SHORT).show()
                            }
                        },
                        shape = RoundedCornerShape(5),
                        backgroundColor = DeepBlue
                    ) {
                        Text(
                            text = "Continue",
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp),
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
    // First step of the interest flow. Dismissing it resets both flags to the idle state, while
    // its Continue button hides it and opens step 1 instead.
    if (showUpdateInterest) {
        // DialogProperties(true, true) enables dismissal both by back press and by tapping
        // outside, and both routes run the onDismissRequest reset.
        Dialog(
            onDismissRequest = {
                showUpdateInterest = false
                interestStep = 0
            },
            properties = DialogProperties(true, true)
        ) {
            Card(
                shape = RoundedCornerShape(10)
            ) {
                Column(
                    modifier = Modifier.padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TextCompose(
                        text = "Fidle",
                        modifier = Modifier.wrapContentSize(),
                        fontWeight = FontWeight.W700,
                        fontSize = 40,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Card(
                        onClick = {
                            showUpdateInterest = false
                            interestStep = 1
                        },
                        shape = RoundedCornerShape(5),
                        backgroundColor = DeepBlue
                    ) {
                        Text(
                            text = "Continue",
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp),
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
    // Overlay shown while the session check is unresolved: the login prompt once the task has
    // failed, otherwise a spinner. Both variants route dismissal to onBackClick without touching
    // done, so dismissing leaves it to the caller whether the screen goes away.
    if (!done) {
        if (expired) {
            Dialog(
                onDismissRequest = { onBackClick() },
                properties = DialogProperties(true, true)
            ) {
                Card(
                    shape = RoundedCornerShape(10)
                ) {
                    Column(
                        modifier = Modifier.padding(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        TextCompose(
                            text = "Session Expired",
                            modifier = Modifier.fillMaxWidth(),
                            fontWeight = FontWeight.W700,
                            fontSize = 18,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // Logs out through the view model, sets done so the overlay is no longer
                        // composed, and then hands navigation to onLogin.
                        Card(
                            onClick = {
                                coroutineScope.launch {
                                    viewModel.logout()
                                    done = true
                                    onLogin()
                                }
                            },
                            shape = RoundedCornerShape(5),
                            backgroundColor = DeepBlue
                        ) {
                            Text(
                                text = "Login",
                                modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp),
                                color = Color.White
                            )
                        }
                    }
                }
            }
        } else {
            // Spinner shown from first composition until the task's success or failure listener
            // changes done or expired.
            Dialog(
                onDismissRequest = { onBackClick() },
                properties = DialogProperties(true, true)
            ) {
                Box(
                    modifier = Modifier.size(100.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }

    // The 80 dp top bar shows the handle on the left and, on the right, a level icon that calls
    // toLevels and a menu icon that calls onMenuClick.
    Scaffold(
        topBar = {
            TopAppBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp),

                backgroundColor = Color.White
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    TextCompose(
                        text = "@${me.username}",
                        modifier = Modifier.padding(start = 20.dp),
                        fontWeight = FontWeight.Bold,
                        fontSize = 20,
                        textAlign = TextAlign.Start
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(id = R.drawable.leve_purple),
                            contentDescription = "level",
                            modifier = Modifier
                                .size(30.dp)
                                .clickable { toLevels() },
                            tint = Color.Unspecified
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Icon(
                            imageVector = Icons.Default.Menu,
                            contentDescription = "menu",
                            modifier = Modifier
                                .padding(end = 20.dp)
                                .clickable { onMenuClick() }
                        )
                    }
                }
            }
        }, content = {
            BoxWithConstraints {
                // The Column stacks Header, tab row and pager in that order. The header's offset
                // moves only where the header is placed, by up to 500 px, while the tab row and
                // pager keep the positions measured for the full header height.
                Column(modifier = Modifier.fillMaxSize()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset { IntOffset(x = 0, y = -scrollOffset.toInt()) }
                    ) {
                        // Header observes the view model's me by itself instead of receiving the
                        // me read above.
                        Header(
                            viewModel,
                            onEditProfile = onEditProfile,
                            toFollowScreen = toFollowScreen
                        )
                    }

                    // The tab row gets the shared pagerState and the remembered coroutineScope,
                    // and its trailing callback stores the selected index in selectedTab; onPixel
                    // is an empty lambda.
                    TabRowItem(modifier = Modifier
                        .padding(start = 10.dp)
                        .fillMaxWidth()
                        .height(60.dp)
                        .wrapContentHeight(),
                        tabItems = tablist,
                        backgroundColor = Color.White,
                        popscroll = 0,
                        rotationZ = 0f,
                        pagerState = pagerState,
                        hasOpacity = false,
                        coroutineScope = coroutineScope,
                        onPixel = {
                        }) { i: Int ->
                        selectedTab.value = i
                    }

                    // count = 3 must stay equal to the size of tablist, and each position is
                    // mapped to its page content by the when below.
                    HorizontalPager(
                        modifier = Modifier
                            .fillMaxSize(),
                        count = 3,
                        state = pagerState
                    ) { position ->
                        when (position) {
                            0 -> LazyColumn(
                                state = listState,
                                modifier = Modifier
                                    .fillMaxSize()
                            ) {
                                // Walks feeds by index and shows only the user's own posts. Profile
                                // taps are forwarded only when the tapped id differs from me.id, so
                                // tapping one's own avatar does nothing.
                                items(feeds.itemCount) { index ->
                                    val feed = feeds[index]
                                    if (feed != null && feed.user.username == me.username) {
                                        FeedItem(feed,
                                            modifier = Modifier.fillMaxWidth(),
                                            onComment = onPostStat,
                                            listState = listState,
                                            profileOnclick = {
                                                if (it != me.id.toString()) {
                                                    profileOnclick?.invoke(it)
                                                }
                                            },
                                            onCreateNFT = onCreateNFT
                                        )
                                    }
                                }
                                // When no post is left after filtering, the page shows a spinner
                                // while the paging refresh is loading and otherwise a Create card
                                // wired to onCreateFidle. Because the filter runs first, a loaded
                                // page holding only other users' posts also ends in the Create
                                // card.
                                if (feed.isEmpty()) {
                                    item {
                                        if (feeds.loadState.refresh is LoadState.Loading) {
                                            Box(modifier = Modifier.padding(top = 20.dp)) {
                                                CircularProgressIndicator()
                                            }
                                        } else {
                                            Card(
                                                onClick = onCreateFidle,
                                                modifier = Modifier.padding(20.dp),
                                                shape = RoundedCornerShape(5),
                                                backgroundColor = DeepBlue
                                            ) {
                                                Text(
                                                    text = "Create",
                                                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp),
                                                    color = Color.White
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            // Walks savedFeeds by index. Reading savedFeeds[index] tells the
                            // paging library which position is in view, so nearby pages load as
                            // the list scrolls.
                            1 -> LazyColumn(
                                state = listState1,
                                modifier = Modifier
                                    .fillMaxSize()
                            ) {
                                items(savedFeeds.itemCount) { index ->
                                    val feed = savedFeeds[index]
                                    // Placeholders, which come back as null, and posts whose
                                    // isSaved is false compose nothing, so they take no space in
                                    // the list.
                                    if (feed != null && feed.isSaved) {
                                        FeedItem(feed,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .animateContentSize(
                                                    spring(
                                                        dampingRatio = Spring.DampingRatioMediumBouncy,
                                                        stiffness = Spring.StiffnessHigh
                                                    )
                                                ),
                                            onComment = onPostStat,
                                            listState = listState,
                                            profileOnclick = {
                                                if (it != me.id.toString()) {
                                                    profileOnclick?.invoke(it)
                                                }
                                            })
                                    }
                                }
                            }

                            else -> {

                                // With collections present, the whole NftList sits in one
                                // LazyColumn item, so listState2 scrolls it as a single block. The
                                // same list is passed as both list and colList. An empty list
                                // shows a Create card wired to creatNftCollection instead.
                                if (collectionList.isNotEmpty()) {
                                    LazyColumn(
                                        state = listState2,
                                        modifier = Modifier
                                            .fillMaxSize()
                                    ) {
                                        item {
                                            NftList(list = collectionList,
                                                colList = collectionList,
                                                onCollectionClick = onCollectionClick,
                                                profileOnclick = {
                                                    if (it != me.id.toString()) {
                                                        profileOnclick?.invoke(it)
                                                    }
                                                },
                                                context,
                                                me = me,
                                                modifier = Modifier,
                                                onCreate = {
                                                    onCreateNFT?.invoke(it)
                                                })
                                        }
                                    }
                                } else {
                                    Card(
                                        onClick = creatNftCollection,
                                        modifier = Modifier.padding(20.dp),
                                        shape = RoundedCornerShape(5),
                                        backgroundColor = DeepBlue
                                    ) {
                                        Text(
                                            text = "Create",
                                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp),
                                            color = Color.White
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

}

/**
 * Observes me without an initial value, so it is null until the LiveData emits. Every field read
 * therefore goes through ?., and string templates render "null" for a missing me or field.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Header(
    viewModel: ProfileViewModel,
    onEditProfile: () -> Unit = {},
    toFollowScreen: ((String) -> Unit)? = null,
) {
    // Toggles the full-size profile image dialog: the avatar tap sets it, and dismissing the
    // dialog clears it.
    val expandImage = remember {
        mutableStateOf(false)
    }
    val me = viewModel.me.observeAsState().value


    AnimatedVisibility(visible = expandImage.value) {
        Dialog(onDismissRequest = { expandImage.value = false }) {
            // Falls back to an empty image model when no profile image URL exists.
            GlideImage(
                imageModel = me?.current_profile_image?.media?.media ?: "",
                modifier = Modifier.fillMaxSize(),
                contentDescription = "full profile image"
            )
        }
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top

    ) {
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                .wrapContentHeight(),

            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row {
                Box(modifier = Modifier.clickable { expandImage.value = true }) {
                    // Uses the bundled pro_pic drawable when the image URL is null or empty;
                    // otherwise the URL string is parsed into a Uri for Glide.
                    GlideImage(
                        imageModel = if (me?.current_profile_image?.media?.media.isNullOrEmpty()) {
                            R.drawable.pro_pic
                        } else {
                            me?.current_profile_image?.media?.media?.toUri()
                        },
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(80.dp),
                        contentDescription = "post Image"
                    )

                    // Ranks 1 to 4 map to green, blue, yellow and pink badges. Any other rank, or
                    // a null level, falls back to the same purple drawable the top bar uses for
                    // its level icon.
                    Icon(
                        painter = painterResource(
                            id = when (me?.level?.rank) {
                                1 -> R.drawable.level_green
                                2 -> R.drawable.level_blue
                                3 -> R.drawable.level_yellow
                                4 -> R.drawable.level_pink
                                else -> R.drawable.leve_purple
                            }

                        ),
                        contentDescription = "edit",
                        modifier = Modifier
                            .size(30.dp)
                            .align(Alignment.BottomEnd)
                            .offset(2.dp, 5.dp),
                        tint = Color.Unspecified
                    )
                }

                Spacer(modifier = Modifier.width(20.dp))

                Column(verticalArrangement = Arrangement.SpaceBetween) {
                    // A null me shows an empty name.
                    TextCompose(
                        text = me?.name ?: "",
                        modifier = Modifier,
                        fontWeight = FontWeight.Bold,
                        fontSize = 20,
                        textAlign = TextAlign.Start
                    )
                    TextCompose(
                        text = "@${me?.username}",
                        modifier = Modifier,
                        fontWeight = FontWeight.Normal,
                        fontSize = 16,
                        textAlign = TextAlign.Start
                    )

                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        modifier = Modifier.wrapContentSize(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_solid_location_dot),
                            contentDescription = ""
                        )
                        Spacer(modifier = Modifier.width(3.dp))
                        // Built from two nullable fields, so a missing city or country shows as
                        // "null" in this line.
                        Text(text = "${me?.city}, ${me?.country}", color = Color.Gray)
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    // Aligned to the start of the text column, so the button lines up with the
                    // name above it, and its tap is handed to onEditProfile.
                    Card(
                        modifier = Modifier
                            .align(Alignment.Start),
                        shape = RoundedCornerShape(15),
                        backgroundColor = DeepBlue,
                        onClick = { onEditProfile() }
                    ) {

                        Text(
                            text = stringResource(id = R.string.edit_profile),
                            modifier = Modifier
                                .weight(1f)
                                .padding(
                                    horizontal = 15.dp,
                                    vertical = 5.dp
                                ),
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        )

                    }

                }
            }
        }

        Spacer(modifier = Modifier.height(10.dp))
        // The 40 dp horizontal padding together with SpaceBetween spreads the likes, followers and
        // following columns evenly across the width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp, vertical = 20.dp),

            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top

        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The likes column has no click handler; only the followers and following counts
                // lead anywhere.
                TextCompose(
                    text = "${me?.totalLikes}",
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 17,
                    textAlign = TextAlign.Center
                )
                TextCompose(
                    text = "Likes",
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 16,
                    textAlign = TextAlign.Center
                )
            }
            // With me present, it writes me.id under "userId" in Transformer and then calls
            // toFollowScreen with "0". When me is still null, the tap does nothing at all.
            Column(
                modifier = Modifier.clickable {
                    me?.let {
                        Transformer.put("userId", it.id)
                        toFollowScreen?.invoke("0")
                    }
                },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TextCompose(
                    text = "${me?.followers_count}",
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 17,
                    textAlign = TextAlign.Center
                )
                TextCompose(
                    text = "Followers",
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 16,
                    textAlign = TextAlign.Center
                )
            }
            // Same order as the followers column: the id is written to Transformer first, then the
            // callback is invoked, here with "1", so the two taps differ only in that argument.
            Column(
                modifier = Modifier.clickable {

                    me?.let {
                        Transformer.put("userId", it.id)
                        toFollowScreen?.invoke("1")
                    }
                },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TextCompose(
                    text = "${me?.following_count}",
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 17,
                    textAlign = TextAlign.Center
                )
                TextCompose(
                    text = "Following",
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 16,
                    textAlign = TextAlign.Center
                )
            }
        }

    }
}
