/*
 * Shows a single post on a full screen. The post is loaded by id through FeedsViewModel and
 * observed as Compose state, so the screen redraws when the post arrives or is refreshed. Inside a
 * swipe-to-refresh scrolling column, the top area is either a colored text card for short
 * text-only posts or each attached media item, drawn as an ExoPlayer video or a Coil image. One
 * expandImage flag switches between a detailed view (white background, author row, caption, action
 * bar) and a bare media view on black; tapping the media flips it. Likes use local state, comments
 * and sharing go through NavViewModel, and signed-out users are sent to a login dialog that calls
 * onLogin.
 */
package com.telvedex.fidle.screens.feeds

import android.graphics.Color as AndroidColor
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MailOutline
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.unit.IntOffset
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.shapes
import com.telvedex.fidle.ui.theme.textStroke
import com.telvedex.fidle.utils.AnnotatedClickableText
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.utils.Transformer
import com.telvedex.fidle.utils.humanizedDate
import com.google.accompanist.swiperefresh.SwipeRefresh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

/**
 * The ExperimentalFoundationApi opt-in is needed for combinedClickable on the like icon. postId
 * and ref are passed unchanged to every getPost call. The optional callbacks are called through ?.
 * or ?.let, so a null callback turns the matching tap into a no-op.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun IndividualFidle(
    postId: String,
    ref: String = "",
    dataStore: Settings,
    profileOnclick: ((String) -> Unit)? = null,
    onLogin: (() -> Unit)? = null,
    toSearch: ((String, String) -> Unit)? = null,
    viewModel: FeedsViewModel = hiltViewModel(),
    navViewModel: NavViewModel,
) {
    // The key is a constant, so this effect runs once when the screen enters composition and is
    // not restarted on recomposition; later reloads go through the SwipeRefresh handler. After
    // requesting the post it reads the "comment_id" entry from Transformer. A link opened from
    // outside has put no entry, which reads as empty. When the string is non-empty, comments
    // for postId are opened straight away.
    LaunchedEffect(Dispatchers.IO) {
        viewModel.getPost(postId, ref)
        val comment_id = runCatching { Transformer.pull("comment_id") as String }.getOrDefault("")
        if (comment_id.isNotEmpty()) {
            navViewModel.showComment(postId)
        }
    }
    // Until the LiveData emits, feeds is a default FeedItem(), so every field read below must
    // tolerate those defaults. Each new emission recomposes the whole screen.
    val feeds = viewModel.singlePost.observeAsState(FeedItem()).value
    // true is the detailed layout (white background, top bar, author row, caption, action bar).
    // false is the bare media view on black, with the column centered. Tapping any video or image
    // flips it.
    var expandImage by remember { mutableStateOf(true) }
    val context = LocalContext.current
    // null until the settings flow first emits, so a check made before then treats the user as
    // signed out.
    val token by dataStore.getTokenFlow().collectAsState(null)
    // Shared by the like icon's combinedClickable, which passes indication = null, so taps on the
    // icon draw no ripple.
    val mutableInteractionSourceFile =
        remember {
            MutableInteractionSource()
        }
    var menuOpen by remember { mutableStateOf(false) }
    // Shared by every video on the screen. Each recomposition reapplies the volume from this flag
    // to every player, so one mute button silences all of them.
    var muted by remember { mutableStateOf(false) }
    val manager = LocalClipboardManager.current
    var isSharing by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Fills the dialog title "Login or Register to $message". Callers set it before setting
    // showDialog; for example "like this post" gives "Login or Register to like this post".
    var message by remember { mutableStateOf("") }
    var showDialog by remember { mutableStateOf(false) }

    // Local only and starts false on every entry to the screen; nothing here reads it from the
    // post.
    var isFavorite by remember {
        mutableStateOf(false)
    }
    // remember is keyed on feeds.emoji, so its initializer runs again whenever a new emission
    // changes the post's emoji, and emoji follows the loaded post.
    var emoji by remember(feeds.emoji) {
        mutableStateOf(feeds.emoji)
    }
    // Opens the reaction popup; set by a long press on the like icon and cleared by picking a
    // reaction or dismissing the popup.
    var likeExpand by remember {
        mutableStateOf(false)
    }
    var showLikes by remember {
        mutableStateOf(false)
    }
    // Seeded from feeds.has_liked and re-seeded when it changes, under the same keyed rule as
    // emoji. Taps and the popup change only this local flag, which drives the thumb tint. The
    // number shown beside the icon still comes from feeds.likes_count.
    var checked by remember(feeds.has_liked) { mutableStateOf(feeds.has_liked) }

    // Shown when a signed-out user tries an action that needs an account. OK closes the dialog and
    // calls onLogin. Cancel, or a tap outside, flips showDialog from true to false and so just
    // closes it.
    if (showDialog) {
        AlertDialog(
            onDismissRequest = {
                showDialog = !showDialog
            },
            buttons = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    OutlineButton("OK",
                        modifier = Modifier
                            .width(100.dp)
                            .clip(RoundedCornerShape(15.dp)),
                        backgroundColor = deepBlue,
                        textColor = Color.White,
                        func = {
                            showDialog = false
                            onLogin?.let { it() }
                        })
                    Spacer(modifier = Modifier.width(20.dp))
                    OutlineButton("Cancel",
                        modifier = Modifier
                            .width(100.dp)
                            .clip(RoundedCornerShape(15.dp)),
                        backgroundColor = Color.Unspecified,
                        textColor = deepBlue,
                        border = BorderStroke(2.dp, deepBlue),
                        func = {
                            showDialog = !showDialog
                        })
                }
            },
            title = {
                TextCompose(
                    "Login or Register to $message",
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 20,
                    textAlign = TextAlign.Start
                )
            }
        )
    }

    // The refresh state object comes from the view model. The handler sets isRefreshing before
    // launching, runs getPost on Dispatchers.IO, and clears the flag once getPost returns, which
    // ends the spinner.
    val swipeRefreshState = viewModel.refreshState()
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = {
            swipeRefreshState.isRefreshing = true
            coroutineScope.launch(Dispatchers.IO) {
                viewModel.getPost(postId, ref)
                swipeRefreshState.isRefreshing = false
            }
        }) {

        // The background follows expandImage, so the bare media view sits on black. verticalScroll
        // lets tall content, such as a long caption under a 450dp video, scroll inside the refresh
        // container.
        Box(
            modifier =
            Modifier
                .shadow(4.dp)
                .fillMaxSize()
                .background(if (expandImage) Color.White else Color.Black)
                .verticalScroll(rememberScrollState())
        ) {
            // Logs the whole post each time this box recomposes.
            Timber.d(feeds.toString())
            Column(
                modifier = Modifier.align(
                    if (expandImage) Alignment.TopCenter else Alignment.Center
                )
            ) {
                // The top bar has content only in the detailed view. Its bottom padding drops from
                // 40dp to 0 in the bare view, which moves the media up.
                Row(
                    modifier = Modifier
                        .padding(
                            top = 10.dp,
                            end = 20.dp,
                            bottom = if (expandImage) 40.dp else 0.dp
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (expandImage) {

                        IconButton(onClick = { isFavorite = !isFavorite }) {
                            Icon(
                                if (isFavorite)
                                    Icons.Filled.Favorite
                                else Icons.Filled.FavoriteBorder,
                                contentDescription = null
                            )
                        }
                        // The text is empty unless the post is an NFT, so for ordinary posts this
                        // slot shows nothing.
                        TextCompose(
                            if (feeds.isNft) "Buy" else "",
                            Modifier
                                .clickable { }
                                .wrapContentSize(),
                            textStroke,
                            FontWeight.Bold,
                            20,
                            TextAlign.Center
                        )
                    }
                }

                AnimatedVisibility(visible = feeds.isNft, content = IndividualFeedComposables.lambda_1)
                // Posts with media, or with fewer than 200 characters of content, get the hero
                // area here (text card or media). The caption block further down covers posts that
                // have media or 200 or more characters, so a short text-only post shows its text
                // only inside the card.
                if (feeds.medias.isNotEmpty() || feeds.content.length < 200) {
                    Box(
                        modifier = Modifier
                            .clickable { }
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // When present, feeds.color must hold at least two space-separated color
                        // strings that Android's parseColor accepts. For example "#081742 #FF5722"
                        // gives a linear gradient from the first color to the second. A single
                        // token makes the [1] index throw, and an unparseable token makes
                        // parseColor throw. Null or empty falls back to the fixed dark blue.
                        if (feeds.medias.isEmpty()) {
                            // Text-only post: a plain background, or a gradient built from the two colors in feeds.color
                            Box(
                                modifier = (if (feeds.color.isNullOrEmpty())
                                    Modifier.background(Color(0xFF081742))
                                else Modifier.background(
                                    brush = Brush.linearGradient(
                                        listOf(
                                            Color(
                                                AndroidColor.parseColor(
                                                    feeds.color.split(" ")[0]
                                                )
                                            ),
                                            Color(
                                                AndroidColor.parseColor(
                                                    feeds.color.split(" ")[1]
                                                )
                                            )
                                        )
                                    )
                                ))
                                    .heightIn(min = 250.dp)
                                    .fillMaxWidth(),
                                contentAlignment = Alignment.TopStart
                            ) {

                                // White bold 25sp text, centered in a card that is at least 250dp
                                // tall and fills the width.
                                TextCompose(
                                    feeds.content,
                                    Modifier.align(Alignment.Center),
                                    Color.White,
                                    FontWeight.Bold,
                                    25,
                                    TextAlign.Center
                                )
                            }
                        } else feeds.medias.forEach { media ->
                            val painter = rememberAsyncImagePainter(
                                ImageRequest.Builder(LocalContext.current)
                                    .data(media.media)
                                    .size(Size.ORIGINAL)
                                    .build()
                            )
                            // The media type is judged only by the text after the last dot of the
                            // URL, uppercased; for example ".../clip.mp4" gives "MP4" and takes
                            // the video branch. Anything not in this list, including a URL with no
                            // dot or with other characters after the extension, falls to the image
                            // branch.
                            when (media.media.split(".").last().uppercase(Locale.getDefault())) {
                                "QT",
                                "AVI",
                                "FLV",
                                "M4P",
                                "M4V",
                                "MP2",
                                "MP4",
                                "MOV",
                                "MPE",
                                "MPG",
                                "MPV",
                                "OGG",
                                "SWF",
                                "WMV",
                                "MPEG",
                                "WEBM",
                                "AVCHD" -> {
                                    // remember inside forEach is keyed by call position, so each
                                    // media index keeps its own player across recompositions. The
                                    // player is built, given its source and prepared only once.
                                    val player = remember {
                                        // Instantiates a new player
                                        ExoPlayer.Builder(context).build().apply {
                                            // Sets a data source
                                            val defaultDataSourceFactory =
                                                DefaultDataSource.Factory(context);
                                            // The outer DefaultDataSource.Factory gets another
                                            // default factory as its upstream.
                                            // ProgressiveMediaSource treats the URL as a single
                                            // media file rather than an adaptive-stream manifest.
                                            val dataSourceFactory = DefaultDataSource.Factory(
                                                context,
                                                defaultDataSourceFactory
                                            );
                                            val source: MediaSource =
                                                ProgressiveMediaSource.Factory(dataSourceFactory)
                                                    .createMediaSource(
                                                        MediaItem.fromUri(Uri.parse(media.media))
                                                    );
                                            val mediaSource: MediaSource = source
                                            // USAGE_MEDIA with the movie content type describes
                                            // this audio as ordinary video playback.
                                            val audioAttributes: AudioAttributes =
                                                AudioAttributes.Builder()
                                                    .setUsage(C.USAGE_MEDIA)
                                                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                                                    .build();
                                            setMediaSource(mediaSource);
                                            // AudioAttributes here for exoplayer to manage audio focus
                                            setAudioAttributes(audioAttributes, true);
                                            // prepare player
                                            playWhenReady = true
                                            prepare()
                                        }
                                    }
                                    // Runs on every recomposition, so any change to muted,
                                    // including one made by another video's mute button, reaches
                                    // this player.
                                    player.volume = if (muted) 0f else 1f

                                    // The view is inflated once per media index, and its listeners
                                    // capture this player and the muted state. Only the PlayerView
                                    // is returned and handed to AndroidView. The buffering spinner
                                    // and mute button are found through the layout root, and the
                                    // listeners below drive them.
                                    val view = remember {
                                        val layout = LayoutInflater.from(context)
                                            .inflate(R.layout.video_player_auto, null)
                                        val playerView =
                                            (layout.findViewById<View>(R.id.playerView) as PlayerView).apply {
                                                this.setPlayer(player)
                                                // The built-in playback controls are disabled and
                                                // hidden; the layout's mute button is the only
                                                // on-video control.
                                                useController = false
                                                hideController()
                                                // Fixed width keeps the video as wide as its parent
                                                // and derives the height from the video's aspect
                                                // ratio. The enclosing Box keeps that height between
                                                // 300dp and 450dp.
                                                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                                                layoutParams = FrameLayout.LayoutParams(
                                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                                    FrameLayout.LayoutParams.WRAP_CONTENT
                                                )
                                            }
                                        layout.run {
                                            val playerBufferView =
                                                findViewById<ProgressBar>(R.id.buffering)
                                            // Gives each inflated copy of the layout root its own
                                            // id, so several videos on the screen do not share
                                            // one.
                                            id = View.generateViewId()
                                            // The spinner shows while buffering and hides once the
                                            // player is ready or idle. STATE_ENDED is not matched,
                                            // so at the end the spinner keeps whatever visibility
                                            // it had.
                                            player.addListener(object :
                                                Player.Listener {
                                                override fun onPlaybackStateChanged(
                                                    playbackState: Int
                                                ) {
                                                    when (playbackState) {
                                                        Player.STATE_BUFFERING -> {
                                                            playerBufferView.visibility =
                                                                View.VISIBLE
                                                        }
                                                        ExoPlayer.STATE_READY -> {
                                                            playerBufferView.visibility =
                                                                View.GONE
                                                        }
                                                        Player.STATE_IDLE -> {
                                                            playerBufferView.visibility =
                                                                View.GONE
                                                        }
                                                    }
                                                }
                                            })
                                            val btn = findViewById<ImageButton>(R.id.exo_mute)
                                            // Flipping muted recomposes the screen, which
                                            // reapplies the volume to every player. Setting the
                                            // volume and icon directly makes this player respond
                                            // immediately.
                                            btn.setOnClickListener {

                                                muted = !muted
                                                when (muted) {
                                                    true -> {
                                                        player.volume = 0f
                                                        it.setBackgroundResource(R.drawable.ic_baseline_volume_off_24)
                                                    }
                                                    else -> {
                                                        player.volume = 1f
                                                        it.setBackgroundResource(R.drawable.ic_baseline_volume_up_24)
                                                    }
                                                }
                                            }

                                            // Sets the starting icon and volume from muted at
                                            // inflation time, so a video that first appears while
                                            // muted starts silent with the "off" icon. The view is
                                            // remembered, so this runs once. After that, this
                                            // button's icon changes only through its own click,
                                            // not when another video's button flips muted.
                                            if (muted) {
                                                findViewById<ImageButton>(R.id.exo_mute).setBackgroundResource(
                                                    R.drawable.ic_baseline_volume_off_24
                                                )
                                                player.volume = 0f
                                            } else {
                                                findViewById<ImageButton>(R.id.exo_mute).setBackgroundResource(
                                                    R.drawable.ic_baseline_volume_up_24
                                                )
                                                player.volume = 1f
                                            }

                                        }
                                        playerView
                                    }
                                    // A tap anywhere in the video area toggles expandImage. The
                                    // 300–450dp height range bounds the fixed-width video.
                                    Box(
                                        modifier = Modifier
                                            .heightIn(300.dp, 450.dp)
                                            .fillMaxWidth()
                                            .clickable {
                                                expandImage = !expandImage
                                            }
                                            .background(Color.Black, shapes.medium),
                                        contentAlignment = Alignment.Center
                                    ) {

                                        Box(
                                            modifier = Modifier.fillMaxWidth(),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            AndroidView(
                                                factory = { view },
                                                modifier = Modifier.align(Alignment.Center)
                                            )
                                        }
                                        // Releases this player when the Box leaves composition,
                                        // for example when the screen closes. The Unit key means
                                        // it is not re-run on recomposition.
                                        DisposableEffect(Unit) {
                                            onDispose {
                                                player.release()
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    // Images are requested at their original size (Size.ORIGINAL)
                                    // and drawn inside a card. A tap toggles the same expandImage
                                    // flag as the videos.
                                    Card(modifier = Modifier.clickable {
                                        expandImage = !expandImage
                                    }) {
                                        Image(
                                            painter = painter,
                                            contentDescription = null
                                        )
                                    }
                                }
                            }
                        }
                    }

                }
                // The author row, caption and action bar exist only in the detailed view.
                if (expandImage) {
                    Row(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 15.dp, end = 20.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(5.dp)
                                .wrapContentSize()
                                .clickable {
                                    // Passes the author's user id; does nothing when
                                    // profileOnclick is null.
                                    profileOnclick?.invoke(feeds.user.id)
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The avatar is loaded by Coil from the author's current profile image
                            // URL, clipped to a rounded card.
                            Card(shape = RoundedCornerShape(20.dp)) {
                                Image(
                                    painter = rememberAsyncImagePainter(feeds.user.current_profile_image.media),
                                    contentDescription = null
                                )
                            }
                            Timber.d("profile_image:" + feeds.user.current_profile_image.media)
                            Spacer(modifier = Modifier.width(10.dp))
                            TextCompose(
                                feeds.user.name,
                                modifier = Modifier.wrapContentSize(),
                                fontWeight = FontWeight.Bold,
                                fontSize = 18,
                                textAlign = TextAlign.Start
                            )
                        }
                        Spacer(modifier = Modifier.width(5.dp))
                        // A non-empty timestamp must be a numeric string, because toLong throws
                        // otherwise; the parsed number goes to humanizedDate. An empty timestamp
                        // is passed through unchanged.
                        TextCompose(
                            if (feeds.timestamp.isNotEmpty()) humanizedDate(feeds.timestamp.toLong()) else feeds.timestamp,
                            Modifier.wrapContentSize(),
                            textStroke,
                            FontWeight.Normal,
                            14,
                            TextAlign.Start
                        )
                    }
                    // Hashtag and mention taps are forwarded to toSearch, with "hashtag" or
                    // "mention" as the second argument. The middle callback shows a short toast
                    // with the tapped text.
                    if (feeds.medias.isNotEmpty() || feeds.content.length >= 200) {
                        AnnotatedClickableText(
                            feeds.content,
                            Modifier
                                .wrapContentSize()
                                .padding(start = 30.dp, end = 30.dp),
                            1000,
                            { toSearch?.invoke(it, "hashtag") },
                            { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() },
                            { toSearch?.invoke(it, "mention") }
                        )
                    }
                    Divider(thickness = 1.dp)
                    Row(
                        modifier = Modifier
                            .padding(vertical = 5.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Null or empty worth shows "$0.0". Otherwise the raw string only gets a
                        // "$" prefix, so "12.5" becomes "$12.5" with no number formatting.
                        TextCompose(
                            if (feeds.worth.isNullOrEmpty()) "$0.0" else "$" + feeds.worth,
                            modifier = Modifier.wrapContentSize(),
                            fontWeight = FontWeight.Normal,
                            fontSize = 18,
                            textAlign = TextAlign.Start
                        )
                        // The like count sits at the top-end corner of a 55dp box that also holds
                        // the toggle button.
                        Box(modifier = Modifier.width(55.dp)) {
                            Text(
                                text = feeds.likes_count.toString(),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(top = 8.dp)
                                    .align(Alignment.TopEnd),
                                style = TextStyle(color = textStroke, fontSize = 14.sp)
                            )
                            // onCheckedChange is empty, so the button supplies only layout and the
                            // checked appearance. Toggling happens through the icon's own
                            // combinedClickable, and a tap there flips checked without looking at
                            // the token.
                            IconToggleButton(checked = checked, onCheckedChange = {}) {
                                // Tap toggles the like, a long press opens the reaction popup
                                Icon(
                                    Icons.Filled.ThumbUp,
                                    contentDescription = null,
                                    tint = if (checked) deepBlue else textStroke,
                                    modifier = Modifier.combinedClickable(
                                        interactionSource = mutableInteractionSourceFile,
                                        indication = null,
                                        onLongClick = { likeExpand = true },
                                        onClick = { checked = !checked }
                                    )
                                )
                            }
                        }
                        // The offset (-80, -120) is in raw pixels from the bottom-center anchor,
                        // so the popup's place relative to the icon varies with screen density. A
                        // tap outside it dismisses it.
                        if (likeExpand) {
                            Popup(
                                alignment = Alignment.BottomCenter,
                                offset = IntOffset(-80, -120),
                                onDismissRequest = { likeExpand = false }
                            ) {
                                Card(shape = RoundedCornerShape(20.dp)) {
                                    TextCompose(
                                        emoji.orEmpty(),
                                        Modifier
                                            .padding(10.dp)
                                            .clickable {
                                                // A signed-out user (token null or empty, which
                                                // includes the time before the settings flow emits)
                                                // gets the login dialog with the message "like this
                                                // post". A signed-in user has checked set to true
                                                // rather than toggled, so choosing a reaction never
                                                // removes a like. The popup closes in both cases.
                                                if (token.isNullOrEmpty()) {
                                                    message = "like this post"
                                                    showDialog = true
                                                } else {
                                                    checked = true
                                                }
                                                likeExpand = false
                                            }
                                    )
                                }
                            }
                        }
                        Box(modifier = Modifier.size(50.dp)) {
                            Text(
                                text = feeds.comments_count.toString(),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(top = 8.dp)
                                    .align(Alignment.TopEnd),
                                style = TextStyle(color = textStroke, fontSize = 14.sp)
                            )
                            // Uses the id of the loaded post object, not the postId parameter used
                            // by the launch effect.
                            IconButton(onClick = { navViewModel.showComment(feeds.id) }) {
                                Icon(Icons.Filled.MailOutline, contentDescription = null)
                            }
                        }
                        // The views count sits over the Face button in the same top-end layout as
                        // the like and comment counts.
                        Box(modifier = Modifier.width(55.dp)) {
                            Text(
                                text = feeds.views_count.toString(),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(top = 8.dp)
                                    .align(Alignment.TopEnd),
                                style = TextStyle(color = textStroke, fontSize = 14.sp)
                            )
                            IconButton(onClick = {}) {
                                Icon(Icons.Filled.Face, contentDescription = null)
                            }
                        }
                        // share runs in a coroutine tied to this composition; that coroutine is
                        // cancelled if the screen leaves composition before it finishes.
                        IconButton(onClick = {
                            coroutineScope.launch { navViewModel.share(feeds) }
                        }) {
                            Icon(Icons.Filled.Share, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}
