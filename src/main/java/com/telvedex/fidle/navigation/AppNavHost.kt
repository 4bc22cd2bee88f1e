/*
 * Builds the app's root Compose layer, which routes content shared from other apps into the post
 * composer and hosts a side drawer, a full-height bottom sheet and a modal sheet around the main
 * content. Shared images, videos or plain text are stored in Transformer under "postData" before
 * navigating, so the composer screen can read them back. Which sheet opens, and what it shows, is
 * driven by two string LiveData triggers on NavViewModel: a non-empty sheetTrigger shows the modal
 * sheet, and a non-empty fullSheetTrigger expands the scaffold sheet and picks its content. Story
 * branches read their data from Transformer, so a caller must put those values before setting the
 * trigger. Keyboard hiding, focus clearing and the system back key are all tied to the sheets'
 * open or closed state.
 */
package com.telvedex.fidle.navigation

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.telvedex.fidle.BuildConfig
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.data.dataModels.Stories
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.navigation.routs.PostRouts
import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.screens.chats.MessageViewModel
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.screens.stories.StoryScreen
import com.telvedex.fidle.screens.stories.UserStory
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.textStroke
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.utils.Transformer
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hosts all navigation and sheet state for the app root and is meant to be composed once. Every
 * view model, settings flow and Compose local it reads lives for as long as this composable stays
 * in composition.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun AppNavHost(
    appSettings: Settings,
    intent: Intent?,
    navViewModel: NavViewModel = hiltViewModel(),
    authViewModel: AuthViewModel = hiltViewModel()
) {
    // Created once and remembered, so every effect, drawer row and sheet branch below navigates
    // through this same back stack.
    val navController = rememberNavController()

    // Opens the post composer for content shared from other apps
    LaunchedEffect(intent) {
        // A shared item waits until the NavHost shows the start that the stored first-run flag
        // picks: navigating before its graph is set fails, and a later start resets the back stack.
        val start = if (appSettings.firstRunFlow.first()) "default" else "auth"
        if (intent?.action == Intent.ACTION_SEND) navController.currentBackStackEntryFlow.first { entry -> entry.destination.hierarchy.any { it.route == start } }
        // A post's link (or a notification's): the NavController follows it when its first graph
        // is set, which the stored start then replaces; so it is followed again on that start.
        if (intent?.action == Intent.ACTION_VIEW && intent.data != null) {
            navController.currentBackStackEntryFlow.first { navController.graph.startDestinationRoute == start }
            if (navController.currentDestination?.hasDeepLink(intent.data!!) != true) navController.handleDeepLink(intent)
        }
        // Keyed on the intent instance, so the block runs on first composition and again only when
        // a different Intent object arrives. Only ACTION_SEND is handled. Image and video types
        // match by prefix, so "image/png" or "video/mp4" qualify, while text must be exactly
        // "text/plain". Any other action or type, or a null intent, leaves the navigation
        // untouched.
        if (intent?.action == Intent.ACTION_SEND && intent.type?.startsWith("image/") == true) {
            // The safe cast yields null when the stream extra is missing or is not a Uri, and the
            // let below then skips storing and navigating entirely.
            val uri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
            uri?.let {
                Timber.d("received image intent: $it")
                // The Uri travels as a string under the shared "postData" key. The route argument
                // tells the composer how to read that string. For example, a shared photo stores
                // its content Uri text and opens the composer with "image".
                Transformer.put("postData", it.toString())
                navController.navigate(PostRouts.OPEN_CREATE_FIDLE("image"))
            }
        } else if (intent?.action == Intent.ACTION_SEND && intent.type?.startsWith("video/") == true) {
            // Same lookup as the image branch. Only the route argument differs, so the composer
            // treats the stored Uri as a video.
            val uri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
            uri?.let {
                Timber.d("received video intent: $it")
                Transformer.put("postData", it.toString())
                navController.navigate(PostRouts.OPEN_CREATE_FIDLE("video"))
            }
        } else if (intent?.action == Intent.ACTION_SEND && intent.type == "text/plain") {
            // For text the shared string itself is stored, not a Uri. When the text extra is
            // absent, nothing is stored and no navigation happens.
            intent.getStringExtra(Intent.EXTRA_TEXT)?.let { text ->
                Timber.d("received text intent: $text")
                Transformer.put("postData", text)
                navController.navigate(PostRouts.OPEN_CREATE_FIDLE("text"))
            }
        }
    }
    // Paged message items are collected here at the root. The LiveData starts from an empty flow,
    // so the lazy paging items stay at zero until the view model posts a real paging flow.
    val vm = hiltViewModel<MessageViewModel>()
    val messages by vm.messageList.observeAsState(initial = flowOf())
    val AllMessages = messages.collectAsLazyPagingItems()

    // State, so that the NavHost starts again at home once the stored first-run flag says the
    // onboarding is done.
    var startDestination by remember { mutableStateOf("auth") }

    LaunchedEffect(appSettings) {
        appSettings.firstRunFlow.collectLatest {
            startDestination =
                if (it) "default" else "auth"
        }
    }
    // Handed on to the graphs of the NavHost below.
    val context = LocalContext.current
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Null until the NavController has a current destination. It changes on every navigation,
    // which re-keys the refresh effect further down.
    val currentRoute: String? = backStackEntry?.destination?.route
    // The modal sheet state comes from the view model instead of being remembered locally, so
    // whoever holds that view model drives the same sheet instance.
    val modalBottomSheetState = navViewModel.modalBottomSheetState()
    // Both triggers start as an empty string, which the effects below treat as "do nothing". A
    // sheet opens only when a trigger changes to a non-empty value.
    val sheetBody by navViewModel.sheetTrigger.observeAsState("")
    val fullSheetTrigger by navViewModel.fullSheetTrigger.observeAsState("")
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Starts as null until the settings flow emits. That keeps drawer gestures disabled during the
    // first frames, because the drawer check treats null as empty.
    val token by appSettings.tokenFlow.collectAsState(null)
    val user by navViewModel.me.observeAsState()
    // Comment pages for the comment sheet, starting as an empty flow. The resulting paging items
    // also feed the count shown in that sheet's header.
    val commentList = navViewModel.comment.observeAsState(initial = flowOf())
    val comment = commentList.value.collectAsLazyPagingItems()
    // Controls the sign-in prompt dialog. The text value is interpolated into the dialog title
    // after "Login or Register to".
    val showDialogState = remember { mutableStateOf(false) }
    var showDialog by showDialogState
    val textState = remember { mutableStateOf("") }
    var text by textState
    val localClipboardManager = LocalClipboardManager.current

    // LaunchedEffect restarts only when the key changes. Posting the same non-empty string twice
    // in a row therefore shows the sheet only the first time. For example, the sequence "a", "a"
    // shows it once, while "a", "", "a" shows it twice.
    LaunchedEffect(sheetBody) {
        if (sheetBody.isNotEmpty()) {
            modalBottomSheetState.show()
        }
    }
    // The "" that showSheet posts first can fall in the same frame as the trigger and go unseen,
    // so a hidden sheet resets its trigger here, and the next trigger always changes the key.
    LaunchedEffect(modalBottomSheetState.isVisible) {
        if (!modalBottomSheetState.isVisible) navViewModel.sheetTrigger.value = ""
    }
    // Keyed on the state object, not its visibility. This runs when that object first enters
    // composition, and hides the keyboard and clears focus only if the sheet is hidden at that
    // moment.
    LaunchedEffect(modalBottomSheetState) {
        if (!modalBottomSheetState.isVisible) {
            scope.launch {
                keyboardController?.hide()
                focusManager.clearFocus()
            }
        }
    }

    val stateState = remember { mutableStateOf(false) }
    var state by stateState
    val state2State = remember { mutableStateOf(false) }
    var state2 by state2State
    val popupstate = remember { mutableStateOf(false) }
    // Shares its key with the show effect above, so each change of sheetBody also resets both
    // flags to false, including the first composition.
    LaunchedEffect(sheetBody) {
        state = false
        state2 = false
    }
    // Both values start empty and follow the auth view model's LiveData.
    val version by authViewModel.version.observeAsState("")
    val updateFeatures by authViewModel.updateFeature.observeAsState("")

    val uriHandler = LocalUriHandler.current
    val check = remember {
        mutableStateOf(false)
    }
    // The Unit key makes this run once per composition lifetime. check turns true five seconds
    // after the first frame and is never reset here.
    LaunchedEffect(key1 = Unit) {

        delay(5000)
        check.value = true
    }
    // Owns both the scaffold's bottom sheet and its drawer. The sheet content, the close button,
    // the back handler and every drawer row drive this one state.
    val bottomSheetStates = rememberBottomSheetScaffoldState()

    // Runs on the first composition with a null route and again after each navigation, so the view
    // model refreshes once per destination change.
    LaunchedEffect(currentRoute, block = {
        navViewModel.refresh()
    })
    // Restarts whenever the collapsed flag flips in either direction. The keyboard is hidden and
    // focus cleared both when the sheet collapses and when it begins to expand. This drops any
    // focus left in the comment field after the sheet closes.
    LaunchedEffect(bottomSheetStates.bottomSheetState.isCollapsed) {
        scope.launch {
            keyboardController?.hide()
            focusManager.clearFocus()
        }
        // As for the modal sheet above: a collapsed sheet resets its trigger.
        if (bottomSheetStates.bottomSheetState.isCollapsed) navViewModel.fullSheetTrigger.value = ""
    }
    // As with the modal sheet, a repeated identical trigger does not restart the effect. The value
    // must change to something non-empty before the sheet expands again.
    LaunchedEffect(fullSheetTrigger) {
        if (fullSheetTrigger.isNotEmpty()) {
            bottomSheetStates.bottomSheetState.expand()
        }
    }

    // Enabled only while either sheet is open, so otherwise the back key falls through to the
    // usual navigation handling. When both sheets are open, a single back press closes both,
    // because the two checks are independent.
    BackHandler(bottomSheetStates.bottomSheetState.isExpanded || modalBottomSheetState.isVisible) {
        if (bottomSheetStates.bottomSheetState.isExpanded) {
            scope.launch {
                bottomSheetStates.bottomSheetState.collapse()
            }
        }
        if (modalBottomSheetState.isVisible) {
            scope.launch {
                modalBottomSheetState.hide()
            }
        }
    }

    // The dialog stays composed while showDialog is true. Tapping outside toggles the flag back to
    // false.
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
                    // Confirms by closing the dialog and navigating to the "auth" route. The route
                    // is pushed on top of the current back stack.
                    OutlineButton(
                        "OK",
                        Modifier
                            .width(100.dp)
                            .clip(RoundedCornerShape(15.dp)),
                        deepBlue,
                        Color.White,
                        onClick = {
                            showDialog = false
                            navController.navigate("auth")
                        }
                    )
                    Spacer(modifier = Modifier.width(20.dp))
                    // Only closes the dialog, with no navigation.
                    OutlineButton(
                        "Cancel",
                        Modifier
                            .width(100.dp)
                            .clip(RoundedCornerShape(15.dp)),
                        Color.Unspecified,
                        deepBlue,
                        BorderStroke(2.dp, deepBlue),
                        onClick = {
                            showDialog = false
                        }
                    )
                }
            },
            title = {
                TextCompose(
                    text = "Login or Register to ${text}",
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Normal,
                    size = 20,
                    textAlign = TextAlign.Start
                )
            },
        )
    }
    // The scaffold hosts the sheet, whose content is chosen by fullSheetTrigger, and the drawer.
    // Its body wraps the modal sheet layout, so the modal sheet sits underneath both.
    BottomSheetScaffold(
        scaffoldState = bottomSheetStates,
        sheetContent = {
            Box(modifier = Modifier.heightIn(min = 1.dp)) {
                // The minimum height keeps the sheet content measurable when no branch matches.
                // This covers the initial empty trigger and any unlisted value, where nothing is
                // drawn inside the box.
                when (fullSheetTrigger)  {

                    "other stories" -> {
                        // These unchecked casts throw if "story_index" is missing or not an Int,
                        // or if "story_list" is missing. The caller must therefore put both values
                        // into Transformer before setting the "other stories" trigger.
                        val currentStoryPosition =
                            Transformer.pull("story_index") as Int
                        val storyList =
                            Transformer.pull("story_list") as List<Stories>

                        StoryScreen(
                            allStories = storyList,
                            currentIndex = currentStoryPosition,
                            nav = navController,
                            bottomSheet = bottomSheetStates
                        )
                    }
                    "my stories" -> {
                        // Likewise, "myStoryId" must hold a User before "my stories" is triggered,
                        // or the cast throws.
                        val show =
                            Transformer.pull("myStoryId") as User
                        UserStory(
                            nav = navController,
                            show = show,
                            bottomSheet = bottomSheetStates
                        )
                    }

                    "comment" -> {
                        // Remembered inside this branch only. The value is dropped when the
                        // trigger moves to another branch and starts fresh the next time "comment"
                        // is shown.
                        val dataState = remember {
                            mutableStateOf(Comment())
                        }
                        var data by dataState
                        // The paged comments, by a name the text field's state below leaves free.
                        val lazyComments = comment
                        // Fills the sheet. The weighted card takes whatever height is left between
                        // the fixed 80dp header and the input row at the bottom.
                        Column(modifier = Modifier.fillMaxSize()) {
                            Row(
                                modifier = Modifier
                                    .height(80.dp)
                                    .fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Collapsing the sheet flips the collapsed flag. That restarts the
                                // keyboard effect above and dismisses any open keyboard.
                                IconButton(
                                    onClick = {
                                        scope.launch {
                                            bottomSheetStates.bottomSheetState.collapse()
                                        }
                                    },
                                    modifier = Modifier.wrapContentSize()
                                ) {
                                    Icon(
                                        imageVector = Icons.Default.Close,
                                        contentDescription = null
                                    )
                                }
                                // itemSnapshotList holds only what the paging items have loaded so
                                // far. The number in the header can therefore grow as further
                                // pages load, rather than showing a total fixed up front.
                                TextCompose(
                                    text = "Comments(${comment.itemSnapshotList.size})",
                                    modifier = Modifier.wrapContentSize(),
                                    size = 20,
                                    textAlign = TextAlign.Start,
                                    fontWeight = FontWeight.ExtraBold
                                )

                            }
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                elevation = 5.dp
                            ) {
                                CommentListContent(lazyComments, appSettings.tokenFlow.collectAsState(""), textState, showDialogState, navViewModel, scope, navController, bottomSheetStates, dataState)
                            }
                            Column {
                                // Shown only while data holds a comment with a non-empty id.
                                AnimatedVisibility(visible = data.id.isNotEmpty()) {
                                    ReplyingHeader(dataState)
                                }
                                Row(
                                    modifier = Modifier
                                        .padding(start = 10.dp, end = 5.dp, top = 10.dp, bottom = 20.dp)
                                        .fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // This local shadows the paged comment items declared above.
                                    // Inside this row, "comment" refers to the text field's value,
                                    // while the header count above still reads the paging items.
                                    val commentText = remember {
                                        mutableStateOf(TextFieldValue(""))
                                    }
                                    var comment by commentText
                                    Card(shape = RoundedCornerShape(50)) {
                                        // The name chip renders only when both the user and the
                                        // name are non-null. Until then the card is drawn empty.
                                        user?.name?.let {
                                            Text(
                                                text = it,
                                                modifier = Modifier,
                                                fontWeight = FontWeight.Normal,
                                                fontSize = 20.sp,
                                                color = textColor
                                            )
                                        }

                                    }
                                    Spacer(modifier = Modifier.width(10.dp))

                                    // Weighted so the field takes the width left between the name
                                    // chip and the send button. maxLines = 2 stops a long comment
                                    // from growing the row past two lines.
                                    OutlinedTextField(
                                        value = comment,
                                        onValueChange = { comment = it },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(1f)
                                            .clip(RoundedCornerShape(15)),
                                        placeholder = {
                                            Text(text = "Comment")
                                        },
                                        maxLines = 2,
                                        colors = TextFieldDefaults.textFieldColors(
                                            textColor = textStroke,
                                            disabledTextColor = Color.Transparent,
                                            backgroundColor = gray_al,
                                            focusedIndicatorColor = Color.Transparent,
                                            unfocusedIndicatorColor = Color.Transparent,
                                            disabledIndicatorColor = Color.Transparent,
                                            placeholderColor = Color.Gray
                                        )
                                    )
                                    Spacer(modifier = Modifier.width(3.dp))
                                    IconButton(onClick = {
                                        SendComment(navViewModel, commentText, dataState, context, lazyComments, scope)()
                                    }
                                    ) {
                                        Icon(
                                            imageVector = Icons.Default.Send,
                                            contentDescription = null
                                        )
                                    }

                                }
                            }
                        }
                    }

                }
            }
        },
        sheetElevation = 8.dp,
        sheetPeekHeight = 0.dp,
        drawerContent = {
            Column(
                modifier =
                Modifier.padding(12.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Row {
                    // isNullOrEmpty on the safe-call chain covers a null user, a null image, a
                    // null media object and an empty string alike. Each of these falls back to the
                    // bundled profile drawable.
                    GlideImage(
                        imageModel = if (user?.current_profile_image?.media?.media.isNullOrEmpty()) R.drawable.pro_pic
                        else user?.current_profile_image?.media?.media?.toUri(),
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(65.dp),
                        contentDescription = "User Image",
                    )

                    Spacer(modifier = Modifier.width(10.dp))
                    Column {
                        Spacer(modifier = Modifier.height(10.dp))
                        // Name and username stack beside the avatar. The 10dp spacer above lowers
                        // them slightly against the 65dp image.
                        TextCompose(
                            user?.name ?: "",
                            Modifier.fillMaxWidth(),
                            textColor,
                            FontWeight.Normal,
                            20,
                            TextAlign.Start
                        )
                        TextCompose(
                            "@${user?.username}",
                            Modifier.fillMaxWidth(),
                            textColor,
                            FontWeight.Thin,
                            16,
                            TextAlign.Start
                        )
                    }

                }
                Spacer(modifier = Modifier.height(15.dp))
                // Each in-app row closes the drawer inside a coroutine and navigates right away,
                // without waiting for the close animation. Here clickable comes before padding, so
                // the 10dp padding area also responds to taps.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            scope.launch { bottomSheetStates.drawerState.close() }
                            navController.navigate("Wallet")
                        }
                        .padding(10.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.wallet),
                        contentDescription = "",
                        tint = textColor
                    )
                    Spacer(modifier = Modifier.width(15.dp))
                    TextCompose(
                        "Wallet",
                        Modifier
                            .padding(bottom = 2.dp)
                            .weight(0.8f),
                        textColor,
                        FontWeight.Normal,
                        20,
                        TextAlign.Justify
                    )


                }
                // Same pattern as the wallet row: the drawer closes asynchronously while the route
                // is pushed at once.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            scope.launch { bottomSheetStates.drawerState.close() }
                            navController.navigate("NFT Marketplace")
                        }
                        .padding(10.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.nft_marketplace),
                        contentDescription = "",
                        tint = textColor
                    )
                    Spacer(modifier = Modifier.width(15.dp))
                    TextCompose(
                        "Nft Marketplace",
                        Modifier
                            .padding(bottom = 2.dp)
                            .weight(0.8f),
                        textColor,
                        FontWeight.Normal,
                        20,
                        TextAlign.Justify
                    )
                }
                // Here padding comes before clickable, so only the area inside the 10dp padding
                // responds to taps, unlike the wallet and marketplace rows. External links open
                // through the platform URI handler and leave the drawer open.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .clickable {
                            uriHandler.openUri("https://app.example/buy")
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_money),
                        contentDescription = "",
                        tint = textColor
                    )
                    Spacer(modifier = Modifier.width(15.dp))
                    TextCompose(
                        "Buy Fidle",
                        Modifier
                            .padding(bottom = 2.dp)
                            .weight(0.8f),
                        textColor,
                        FontWeight.Normal,
                        20,
                        TextAlign.Justify
                    )
                }
                // Same layout and tap area as the buy row, opening a different external page.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .clickable {
                            uriHandler.openUri("https://app.example/price")
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_money),
                        contentDescription = "",
                        tint = textColor
                    )
                    Spacer(modifier = Modifier.width(15.dp))
                    TextCompose(
                        "Fidle current price",
                        Modifier
                            .padding(bottom = 2.dp)
                            .weight(0.8f),
                        textColor,
                        FontWeight.Normal,
                        20,
                        TextAlign.Justify
                    )
                }
                // Same as the other external rows: the link opens through the URI handler without
                // closing the drawer.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .clickable {
                            uriHandler.openUri("https://app.example/community")
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_group_24),
                        contentDescription = "",
                        tint = textColor
                    )
                    Spacer(modifier = Modifier.width(15.dp))
                    TextCompose(
                        "Join community",
                        Modifier
                            .padding(bottom = 2.dp)
                            .weight(0.8f),
                        textColor,
                        FontWeight.Normal,
                        20,
                        TextAlign.Justify
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))
                // Separates the wallet, marketplace and link entries above from the refer and
                // settings entries below.
                Divider(Modifier.fillMaxWidth(), Color.LightGray, 1.dp)
                Spacer(modifier = Modifier.height(12.dp))
                // Uses the inner tap area like the link rows, but closes the drawer before
                // navigating, like the wallet row.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .clickable {
                            scope.launch { bottomSheetStates.drawerState.close() }
                            navController.navigate("ReferFriend")
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_refer_friend),
                        contentDescription = "",
                        tint = textColor
                    )

                    Spacer(modifier = Modifier.width(15.dp))
                    TextCompose(
                        stringResource(id = R.string.refer_friends),
                        Modifier
                            .padding(bottom = 2.dp)
                            .weight(0.8f),
                        textColor,
                        FontWeight.Normal,
                        20,
                        TextAlign.Justify
                    )

                }
                // Same inner tap area as the refer row, closing the drawer and pushing the
                // "Settings" route.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .clickable {
                            scope.launch { bottomSheetStates.drawerState.close() }
                            navController.navigate("Settings")
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.settings),
                        contentDescription = "",
                        tint = textColor
                    )
                    Spacer(modifier = Modifier.width(15.dp))
                    TextCompose(
                        stringResource(id = R.string.settings),
                        Modifier
                            .padding(bottom = 2.dp)
                            .weight(0.8f),
                        textColor,
                        FontWeight.Normal,
                        20,
                        TextAlign.Justify
                    )
                }
            }
        },
        drawerGesturesEnabled = !token.isNullOrEmpty()
    )
    {
        // Receives its state from the view model, and its visibility is driven by the sheetBody
        // effect and the back handler above. Its minimum height, like the scaffold sheet's, keeps
        // the sheet measurable when it has nothing else to show.
        ModalBottomSheetLayout(
            sheetContent = {
                Box(modifier = Modifier.heightIn(min = 1.dp))
                // The post options ("feeds"), the referral explainer ("refer") and a video's
                // comments ("comment"), chosen by the modal trigger.
                with(
                    AppNavHostSheetContent(
                        sheetBody, navViewModel, stateState, scope, modalBottomSheetState, state2State,
                        localClipboardManager, context, uriHandler, comment, bottomSheetStates,
                        appSettings.tokenFlow.collectAsState(""), textState, showDialogState, navController, user ?: User()
                    )
                ) { Content() }
            },
            sheetState = modalBottomSheetState,
            sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            sheetElevation = 5.dp
        ) {
            // The screens: the top and bottom bars around the NavHost, the bottom popup and the
            // update dialog, which check lets show five seconds after the start.
            AppNavHostScaffoldContent(
                backStackEntry,
                navViewModel,
                navController,
                appSettings.tokenFlow.collectAsState(""),
                scope,
                bottomSheetStates,
                popupstate,
                startDestination,
                version,
                BuildConfig.VERSION_NAME,
                appSettings,
                context,
                vm,
                check,
                updateFeatures,
                uriHandler
            )
        }
    }
}
