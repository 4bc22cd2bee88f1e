/*
 * Shows another user's profile screen and a reusable suggestion tile. FollowerProfile asks the
 * view models to load the user and that user's paged feed by userId, then watches the results as
 * Compose state. It builds a Scaffold with a top bar, an overflow menu, a feed list and a
 * scroll-to-top button. Remembered flags decide which dialogs and overlays show, and the click
 * handlers flip those flags instead of calling the view models. SuggestionItem draws one suggested
 * user as a small card with an avatar, first name and follow pill, and passes clicks out through
 * optional callbacks.
 */
package com.telvedex.fidle.screens.profile

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.PagingData
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.screens.feeds.FeedsViewModel
import com.telvedex.fidle.screens.follow.FollowViewModel
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.white
import com.telvedex.fidle.utils.Settings
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Takes the viewed user's id, the settings store and navigation callbacks. The view models default
 * to instances from hiltViewModel(), so callers only pass them to supply their own.
 */
@Composable
fun FollowerProfile(
    dataStore: Settings,
    userId: String,
    viewModel: FeedsViewModel = hiltViewModel(),
    navViewModel: NavViewModel,
    followViewModel: FollowViewModel = hiltViewModel(),
    authViewModel: AuthViewModel = hiltViewModel(),
    onLogin: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onChatClick: () -> Unit = {},
    toFollowScreen: ((String) -> Unit)? = null,
    toProfile: ((String) -> Unit)? = null,
    onShowSingleFeed: ((String) -> Unit)? = null,
    toSearch: ((String, String) -> Unit)? = null
) {
    // Starts as an empty User() until the LiveData emits, so fields such as username may be null
    // for the first frames; the top bar falls back to an empty string.
    val user = authViewModel.getThisUser.observeAsState(User()).value
    // One list state is shared by the LazyColumn, the derived scroll flags and the scroll-to-top
    // call, so all of them follow the same scroll position.
    val feedState = viewModel.listState()
    val getMyProfile = followViewModel.me.observeAsState().value
    val context = LocalContext.current
    val lifeCycleScope = LocalLifecycleOwner.current

    // Keyed on Unit, so it runs once each time this composable enters composition and not on
    // recomposition. The loaded user comes back through getThisUser, observed above.
    LaunchedEffect(Unit) {
        authViewModel.getThisUser(userId)
    }
    // Starts the paged feed for userId in a separate effect. Its result reaches feedPost through
    // userFeed, independent of when the user load finishes.
    LaunchedEffect(Unit) {
        viewModel.userFeeds(userId)
    }
    // The empty flowOf default gives collectAsLazyPagingItems a flow before userFeeds publishes
    // one. When the LiveData later emits a new Flow, the paging items collect from that one.
    val feedPost = viewModel.userFeed.observeAsState(flowOf<PagingData<FeedItem>>()).value.collectAsLazyPagingItems()
    val recommendations =
        followViewModel.suggestions.observeAsState(flowOf<PagingData<Suggestion>>()).value
            .collectAsLazyPagingItems()
    val scope = rememberCoroutineScope()
    val token by dataStore.tokenFlow.collectAsState(null)
    // The list's rows read the token as a State, empty until it is read; status is off while a
    // follow is on its way, and muted is the posts' sound.
    val tokenState = dataStore.tokenFlow.collectAsState("")
    val status = remember { mutableStateOf(true) }
    val muted = remember { mutableStateOf(true) }
    val myFollowing =
        remember(user) { mutableStateOf(user.following) }
    var isMe by remember { mutableStateOf(true) }
    // Shared with the header: its options panel is open while isFollowed is set.
    val expandState = remember { mutableStateOf(false) }
    var isFollowed by expandState
    var isBlocked by remember { mutableStateOf(false) }

    // derivedStateOf makes readers recompose only when the boolean changes. For example, index 5
    // gives false and 6 gives true, while scrolling from 7 to 8 changes nothing.
    val showTopBottomScrollIcon by remember {
        derivedStateOf {
            feedState.firstVisibleItemIndex > 5
        }
    }

    // Uses only pages already loaded into the snapshot, keeping items whose author's username
    // equals the viewed user's username.
    val feeds = feedPost.itemSnapshotList.items.filter {
        it.user.username == user.username
    }
    var scrollState by remember { mutableStateOf(0) }
    // Reassigned from the list state on every recomposition, so it always holds the current first
    // visible index.
    scrollState = feedState.firstVisibleItemIndex

    // True only while the first visible item index is exactly 0.
    val isOnTop by remember { derivedStateOf { feedState.firstVisibleItemIndex == 0 } }

    // Animates smoothly between 0 and 180 degrees whenever isFollowed flips.
    val rotationState = animateFloatAsState(if (isFollowed) 180f else 0f)
    val rotationAngle by rotationState

    // Shared with the header, whose avatar tap opens the image dialog.
    val expandImage = remember { mutableStateOf(false) }
    var showSingleFeed by expandImage
    // Inserted into the login prompt title. For example, "follow" gives "Login or Register to
    // follow".
    // Shared with the list's rows, which ask to log in through this dialog.
    val message = remember { mutableStateOf("") }
    var whatToDo by message
    val showDialogState = remember { mutableStateOf(false) }
    var showDialog by showDialogState
    var showPreview by remember { mutableStateOf(true) }
    var showMenu by remember { mutableStateOf(false) }
    val showReportDlgState = remember { mutableStateOf(false) }
    var showReportDlg by showReportDlgState
    // True while the block request is on its way.
    val processing = remember { mutableStateOf(false) }

    val clipboardManager = LocalClipboardManager.current

    // Login prompt shown while showDialog is true. A tap outside the dialog toggles the flag back
    // off.
    if (showDialog) {
        AlertDialog(
            onDismissRequest = { showDialog = !showDialog },
            buttons = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    OutlineButton(
                        title = "Cancel",
                        modifier = Modifier
                            .width(100.dp)
                            .clip(RoundedCornerShape(15.dp)),
                        backColor = Color.Unspecified,
                        contentColor = deepBlue,
                        outlineBorder = androidx.compose.foundation.BorderStroke(2.dp, deepBlue),
                        onClick = {
                            showDialog = false
                        }
                    )
                    Spacer(modifier = Modifier.width(20.dp))
                    // Clears showDialog before calling onLogin, so the prompt is already closed
                    // when the caller takes over.
                    OutlineButton(
                        title = "OK",
                        modifier = Modifier
                            .width(100.dp)
                            .clip(RoundedCornerShape(15.dp)),
                        backColor = deepBlue,
                        contentColor = Color.White,
                        onClick = {
                            showDialog = false
                            onLogin.invoke()
                        }
                    )
                }
            },
            title = {
                TextCompose(
                    text = "Login or Register to $whatToDo",
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 20,
                    textAlign = TextAlign.Start
                )
            },
            shape = RoundedCornerShape(8)
        )
    }

    // Overlay dialog. Dismissing it sets showSingleFeed to false, and AnimatedVisibility then
    // animates it out.
    AnimatedVisibility(visible = showSingleFeed) {
        Dialog(
            onDismissRequest = { showSingleFeed = false }
        ) {
            GlideImage(
                imageModel = user.current_profile_image.media.media,
                contentDescription = "post Image",
            )
        }
    }
    // Opened from the menu's Block entry. Its Block button blocks the user (BlockUserClick), which
    // on success closes the dialog and goes back.
    AnimatedVisibility(visible = showReportDlg) {
        Dialog(
            onDismissRequest = { showReportDlg = false }
        ) {
            Column() {
                OutlineButton(
                    title = "Block",
                    contentColor = deepBlue,
                    onClick = BlockUserClick(authViewModel, userId, processing, onBackClick, showReportDlgState, scope, context))
            }
        }
    }
    // The top bar is fixed at 60dp high on a white background and holds the back button, the
    // username and the menu toggle.
    Scaffold(
        topBar = {
            TopAppBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                backgroundColor = Color.White,
            ) {
                IconButton(onClick = onBackClick) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "")
                }
                Text(text = user.username ?: "")
                // Toggles the flag, so a second tap on the icon hides the menu again.
                IconButton(onClick = { showMenu = !showMenu }) {
                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = "")
                }
            }
        },
    ) {
        Box {
            // Pinned to the top-right of the content box, lifted 20dp and inset 20dp from the
            // right edge.
            AnimatedVisibility(
                visible = showMenu,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = (-20).dp)
                    .padding(end = 20.dp)
            ) {
                Card {
                    Text(
                        text = "Block",
                        modifier = Modifier
                            .clickable {
                                // Hides the menu before opening the report dialog, so the two
                                // never show at the same time.
                                showMenu = false
                                showReportDlg = true
                            }
                            .padding(10.dp)
                    )
                }
            }
            // Reads the scroll offset in pixels during composition, so this block recomposes and
            // logs again as the list scrolls.
            Timber.d("listoffset ${feedState.firstVisibleItemScrollOffset}")
            // Bound to feedState, which is what the scroll flags above and the scroll-to-top
            // button read and drive. The bottom padding leaves 60dp free below it.
            LazyColumn(
                modifier = Modifier
                    .padding(bottom = 60.dp)
                    .fillMaxSize(),
                state = feedState,
                content = FollowerProfileListContent(
                    feedPost, this, expandImage, user, status, expandState, tokenState, message,
                    showDialogState, onChatClick, navViewModel, myFollowing, rotationState,
                    { toFollowScreen?.invoke(it) }, recommendations, { toProfile?.invoke(it) }, followViewModel,
                    feedState, feeds, muted, { text, page -> toSearch?.invoke(text, page) }, 0,
                    { onShowSingleFeed?.invoke(it) }, viewModel, scope, context
                )
            )
            // Appears once the first visible index passes 5 and disappears at 5 or below. It sits
            // in the bottom-right corner over the list.
            AnimatedVisibility(
                visible = showTopBottomScrollIcon,
                modifier = Modifier.align(Alignment.BottomEnd)
            ) {
                // scrolls the feed back to the top
                IconButton(onClick = { scope.launch { feedState.animateScrollToItem(0) } }) {
                    Icon(imageVector = Icons.Default.KeyboardArrowUp, contentDescription = "")
                }
            }
        }

    }
}

/**
 * The follow flag only chooses the pill's label. A null callback makes that tap do nothing.
 */
@Composable
fun SuggestionItem(
    users: Suggestion,
    follow: Boolean,
    onClick: (() -> Unit)? = null,
    followOnClick: (() -> Unit)? = null
) {
    // Padding comes before clickable, so the 3dp margin is outside the tap area. Clip comes after
    // clickable, so only the inner content is clipped to the rounded shape.
    Box(modifier = Modifier
        .padding(3.dp)
        .clickable { onClick?.invoke() }
        .clip(RoundedCornerShape(12.dp))) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .align(Alignment.TopEnd),
            horizontalArrangement = Arrangement.End
        ) {
            // A 10dp icon in the top-right corner with no click handler of its own, so a tap on it
            // falls through to the item's onClick.
            Image(
                imageVector = Icons.Default.Cancel,
                contentDescription = "",
                modifier = Modifier
                    .height(10.dp)
                    .width(10.dp)
            )
        }
        // A fixed 94 by 100dp tile that centres the avatar, name and follow pill.
        Column(
            modifier =
            Modifier
                .height(94.dp)
                .width(100.dp)
                .background(color = gray_al),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Uses the bundled drawable when the media string is null or empty. For example, ""
            // gives R.drawable.pro_pic; otherwise the string is parsed as a Uri for Glide.
            val profileImage =
                if (users.current_profile_image.media.media.isNullOrEmpty()) R.drawable.pro_pic
                else Uri.parse(users.current_profile_image.media.media)
            GlideImage(
                imageModel = profileImage,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(34.22.dp),
                contentDescription = "post Image",
            )
            Spacer(modifier = Modifier.height(2.dp))
            // The name box is 96dp by 22dp, so long first names are limited to that area.
            TextCompose(
                text = users.first_name,
                modifier = Modifier
                    .width(96.dp)
                    .height(22.dp),
                color = textColor,
                fontWeight = FontWeight.SemiBold,
                fontSize = 10,
                textAlign = TextAlign.Center
            )
            val stroke = BorderStroke(1.dp, Color.Gray)
            // The 60 by 19dp pill has its own clickable, so a tap on it calls followOnClick and
            // not the item's onClick.
            Card(
                modifier = Modifier
                    .wrapContentSize()
                    .width(60.dp)
                    .height(19.dp)
                    .clickable { followOnClick?.invoke() },
                shape = RoundedCornerShape(15),
                backgroundColor = white,
                border = stroke
            ) {
                // follow true shows "Following", false shows "Follow".
                Text(
                    text = if (follow) "Following" else "Follow",
                    modifier = Modifier.wrapContentSize(),
                    color = textColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
