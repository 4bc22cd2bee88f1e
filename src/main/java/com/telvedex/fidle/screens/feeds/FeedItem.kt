/*
 * Renders one feed post as a Material card and plays or shows its media. The card has a header
 * with avatar, name, verified badge and a relative time or "Sponsored" label, then the post text
 * as a caption or a coloured block, then any media, then a row of worth, like, comment, view and
 * menu controls. FeedsItemNew takes the item plus nullable callbacks. Small private factories wrap
 * each callback into a non-null lambda, and three of them gate the post callback on the item's
 * saved state. ShowMedia picks video or image from the media string's extension, and the caller
 * owns the isPlaying and muted state, which flows down into every ShowMedia.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.Media
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.shapes
import com.telvedex.fidle.ui.theme.switch_color
import com.telvedex.fidle.ui.theme.textStroke
import com.telvedex.fidle.utils.AnnotatedClickableText
import com.telvedex.fidle.utils.SizeUtil
import com.telvedex.fidle.utils.humanizedDate
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.valentinilk.shimmer.shimmer
import java.util.Locale

/**
 * Like state is not held here: checked and emoji default to the item's fields, but a parent may
 * pass its own values. Only the like offset and the following flag are kept as local state.
 */
@Composable
fun FeedsItemNew(
    item: FeedItem,
    isPlaying: Boolean=false,
    replyOnclick: (() -> Unit)? =null,
    postOnclick: (() -> Unit)? =null,
    videoOnclick: (() -> Unit)? =null,
    likeOnclick: (() -> Unit)? =null,
    profileOnclick: (() -> Unit)? =null,
    onLongPress: (() -> Unit)? =null,
    menuOnClick: (() -> Unit)? =null,
    emoji: String = item.emoji,
    checked: Boolean = item.has_liked,
    muted: Boolean = true,
    onMuteClick: (() -> Unit)?=null,
    hashTagOnClick: ((String) -> Unit)? = null,
    urlOnClick: ((String)-> Unit)? = null,
    onFollowClick: (() -> Unit)? = null,
    mentionOnClick: ((String) -> Unit)? = null
) {

    // Remembered with the item as key, so a new item in the same slot gets its own flags.
    val isPromote: Boolean by remember(item) {
        derivedStateOf { item.isPromoted }
    }

    val isNFT: Boolean by remember(item) {
        derivedStateOf { item.isNft }
    }
    // One interaction source, remembered across recompositions and handed to LikeContent.
    val source = remember { MutableInteractionSource() }
    val context = LocalContext.current
    // Offset added to likes_count in the like counter. It is passed to LikeContent as a
    // MutableState, so writes there change the shown count without a new item. Example:
    // likes_count 12 and plus1 1 display "13".
    val plus1 = remember { mutableStateOf(0) }
    // Starts false and is handed to FollowContent as shared state for the whole card.
    val following = remember {
        mutableStateOf(false)
    }

    // LaunchedEffect(Unit) runs once, after this card first enters composition, so later changes
    // to item.user.following are not copied in.
    LaunchedEffect(Unit){
        following.value = item.user.following
    }

    // Root card. Everything below stacks vertically inside it.
    Card(Modifier.padding(vertical = 2.dp).shadow(4.dp), backgroundColor = Color.White) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //user header
            Row(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, top = 15.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Avatar, name and badge share one clickable row, so tapping any of them fires
                // profileOnclick.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .wrapContentSize()
                        .clickable(onClick = profileClick(profileOnclick)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // An empty image path falls back to the bundled pro_pic drawable; anything
                    // else is parsed as a Uri. Coil accepts either as request data.
                    val data = item.user.current_profile_image.media.media.let {
                        if (it.isEmpty()) R.drawable.pro_pic else Uri.parse(it)
                    }
                    // The request is rebuilt on each recomposition and crossfades in when loaded.
                    val request = ImageRequest.Builder(context)
                        .crossfade(true)
                        .data(data)
                        .build()
                    AsyncImage(
                        model = request,
                        contentDescription = "post Image",
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(30.dp),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(Modifier.width(10.dp))
                    TextCompose(
                        text = item.user.name,
                        modifier = Modifier.wrapContentSize(),
                        fontSize = 18,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The badge is drawn only for users whose isVerified check passes.
                    if (item.user.isVerified) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_verified_24),
                            contentDescription = "edit",
                            modifier = Modifier.size(14.dp),
                            tint = deepBlue
                        )
                    }
                }
                Spacer(modifier = Modifier.width(5.dp))

                // Promoted posts always read "Sponsored", whatever the timestamp. Otherwise a null
                // or empty timestamp gives "", and any other value must parse as a Long or toLong
                // throws. Example: null timestamp and promoted gives "Sponsored"; null and not
                // promoted gives "".
                val time = item.timestamp.let{
                    if(it.isNullOrEmpty() && !isPromote) "" else if(isPromote) "Sponsored" else humanizedDate(it!!.toLong())
                }

                TextCompose(
                    text = time,
                    modifier = Modifier.wrapContentSize(),
                    color = textStroke,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14,
                    textAlign = TextAlign.Start
                )
            }
            //post content
            val showMedia = item.medias.isNotEmpty()
            // The text is drawn as a caption above the media when there is media or the text has
            // 200 characters or more. Shorter text-only posts are instead drawn inside the
            // coloured block below. Captions allow 40 lines with media and 200 without.
            if(showMedia || item.content.length >= 200) {
            AnnotatedClickableText(
                text = item.content,
                modifier = Modifier
                    .wrapContentSize()
                    .clickable(onClick = postClick(item, postOnclick))
                    .padding(start = 65.dp, end = 40.dp, top = 5.dp, bottom = 5.dp),
                maxText = if(showMedia) 40 else 200,
                hashTagOnClick = hashTagClick(hashTagOnClick),
                urlOnClick = urlClick(urlOnClick),
                mentionOnClick = mentionClick(mentionOnClick)
            )

            Spacer(modifier = Modifier.height(6.dp))
            }
            AnimatedVisibility(visible = isNFT, content = FeedItemComposables.lambda_1)
            //media content
            if(showMedia || item.content.length < 200)
            // This block is composed when there is media or the content is under 200 characters.
            // Without media, a post shows its text here (under 200) or as the caption above.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {

                // No media gives a coloured text block; otherwise each media entry is stacked in
                // turn.
                when (showMedia) {
                    false -> {
                        val modifier = when {
                            // A null or empty colour gets a fixed dark background and the
                            // colorClick handler. Unlike the other branches, it sets no height
                            // range.
                            item.color.isNullOrEmpty() -> {
                                Modifier
                                    .clickable(onClick = colorClick(item, postOnclick))
                                    .background(Color(0xFF081742))
                            }

                            // A single token is a solid colour. parseColor accepts strings such as
                            // "#RRGGBB" and throws IllegalArgumentException for anything it cannot
                            // read.
                            item.color.split(" ").size == 1 -> {
                                Modifier
                                    .background(
                                        Color(
                                            android.graphics.Color.parseColor(
                                                item.color
                                            )
                                        )
                                    )
                                    .heightIn(min = 250.dp, max = 500.dp)
                                    .fillMaxWidth()
                            }

                            else -> {
                                // Two or more space-separated tokens make a linear gradient from
                                // the first to the second; tokens past index 1 are ignored.
                                // Example: "#FF0000 #0000FF" runs red to blue. Tokens must be
                                // separated by single spaces, since an empty token fails to parse.
                                val colorList = item.color.split(" ")
                                Modifier
                                    .background(
                                        Brush.linearGradient(
                                            colors = listOf(
                                                Color(
                                                    android.graphics.Color
                                                        .parseColor(colorList[0])
                                                ),
                                                Color(
                                                    android.graphics.Color
                                                        .parseColor(colorList[1])
                                                )
                                            )
                                        )
                                    )
                                    .heightIn(min = 250.dp, max = 500.dp)
                                    .fillMaxWidth()
                            }
                        }
                        // The text is centred, white, bold and 25sp over the chosen background.
                        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                            TextCompose(
                                modifier = Modifier
                                    .padding(horizontal = 10.dp, vertical = 15.dp)
                                    .fillMaxWidth()
                                    .align(Alignment.Center),
                                text = item.content,
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                fontSize = 25
                            )
                        }
                    }
                    else -> {
                        // Every media entry gets the same muted and isPlaying values, so all
                        // videos in one post play, pause and mute together. Image taps go through
                        // mediaClick's saved-state gate.
                        item.medias.forEach {
                            ShowMedia(
                                media = it,
                                muted = muted,
                                isPlaying = isPlaying,
                                onMuteClick = onMuteClick,
                                postOnclick = mediaClick(item, postOnclick),
                                videoOnclick = videoOnclick
                            )
                        }
                    }
                }
            }
            //follow button
            AnimatedVisibility(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 5.dp)
                    .align(Alignment.End),
                visible = isPromote){
                // Shown only for promoted posts. It receives the card's following state, which is
                // seeded from the user once.
                FollowContent(item, onFollowClick, following)
            }
            //like, comment, views,

            Row(
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // worth
                if(!isPromote )
                // Worth is hidden for promoted posts. An empty or null value shows "$"; otherwise
                // the number is printed as a Double, so "12" shows "$12.0" and "3.50" shows
                // "$3.5". Non-numeric text throws NumberFormatException.
                TextCompose(
                    text = item.worth.let{
                        if(it.isNullOrEmpty()) "$" else "$"+it.toDouble()
                    },
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 18,
                    textAlign = TextAlign.Start
                )
                // love
                Box(
                    modifier = Modifier.width(55.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The shown count is the server count plus the local offset.
                    Text(text = (item.likes_count + plus1.value).toString(),
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(top = 8.dp)
                            .align(Alignment.TopEnd),

                        style = TextStyle(color = textStroke, fontSize = 14.sp)
                    )
                    // checked comes only from the parameter, so the heart's state changes when the
                    // caller passes a new value.
                    IconToggleButton(
                        enabled = true,
                        checked = checked, onCheckedChange = likeCheckedChange
                    ) {
                        LikeContent(
                            checked = checked,
                            source = source,
                            onLongPress = onLongPress,
                            likeOnclick = likeOnclick,
                            plus1 = plus1,
                            emoji = emoji
                        )
                    }
                }
                // comment
                Box(
                    modifier = Modifier.width(55.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The comment count comes straight from the item, with no local offset.
                    Text(text = item.comments_count.toString(),
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(top = 8.dp)
                            .align(Alignment.TopEnd),

                        style = TextStyle(color = textStroke, fontSize = 14.sp)
                    )
                    IconButton(onClick = replyClick(replyOnclick)) {
                        Image(
                            painter = painterResource(id = R.drawable.savedmessages),
                            contentDescription = "",
                        )
                    }
                }
              // views
                Box(
                    modifier = Modifier.width(55.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = item.views_count.toString(),
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(top = 8.dp)
                            .align(Alignment.TopEnd),

                        style = TextStyle(color = textStroke, fontSize = 14.sp)
                    )
                    IconButton(onClick = viewsClick) {
                        Image(
                            painter = painterResource(id = R.drawable.seen),
                            contentDescription = "",
                        )
                    }
                }

                // menu
                if(!isPromote)
                // The overflow menu is hidden for promoted posts, like the worth label.
                IconButton(onClick = menuClick(menuOnClick)) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_more_vertical),
                        contentDescription = "",
                    )
                }

            }

        }
    }
}

/**
 * Wraps a nullable callback so the clickable always gets a lambda; a null callback makes the tap
 * do nothing.
 */
private fun profileClick(profileOnclick: (() -> Unit)?): () -> Unit =
  {
      profileOnclick?.invoke()
  }

/**
 * Fires the post callback only when saved_count is 0 or the post is a poly post. Example:
 * saved_count 3 on a non-poly post ignores the tap.
 */
private fun postClick(
    item: FeedItem,
    postOnclick: (() -> Unit)?
): () -> Unit = {
    if (item.saved_count == 0L || item.isPolyPost()) postOnclick?.invoke()
}

/**
 * Same gate as postClick, applied to the coloured text block.
 */
private fun colorClick(
    item: FeedItem,
    postOnclick: (() -> Unit)?
): () -> Unit = {
    if (item.saved_count == 0L || item.isPolyPost()) postOnclick?.invoke()
}

/**
 * Same gate again, passed to ShowMedia as the image tap handler.
 */
private fun mediaClick(
    item: FeedItem,
    postOnclick: (() -> Unit)?
): () -> Unit = {
    if (item.saved_count == 0L || item.isPolyPost()) postOnclick?.invoke()
}

/**
 * Forwards the tapped hashtag text, or does nothing when no handler is given.
 */
private fun hashTagClick(hashTagOnClick: ((String) -> Unit)?): (String) -> Unit = {
    hashTagOnClick?.invoke(it)
}

/**
 * Forwards the tapped URL text, or does nothing when no handler is given.
 */
private fun urlClick(urlOnClick: ((String) -> Unit)?): (String) -> Unit = {
    urlOnClick?.invoke(it)
}

/**
 * Forwards the tapped mention text, or does nothing when no handler is given.
 */
private fun mentionClick(mentionOnClick: ((String) -> Unit)?): (String) -> Unit =
  {
      mentionOnClick?.invoke(it)
  }

/**
 * Reply button tap, forwarded if a handler exists.
 */
private fun replyClick(replyOnclick: (() -> Unit)?): () -> Unit =
 {
     replyOnclick?.invoke()
 }

/**
 * Menu button tap, forwarded if a handler exists.
 */
private fun menuClick(menuOnClick: (() -> Unit)?): () -> Unit =
  {
      menuOnClick?.invoke()
  }

private val viewsClick: () -> Unit = {

}
private val likeCheckedChange: (Boolean) -> Unit = {

}
@Composable
private fun FollowContent(
    item: FeedItem,
    onFollowClick: (() -> Unit)?,
    following: MutableState<Boolean>
) {

}

@Composable
private fun LikeContent(
    checked: Boolean,
    source: MutableInteractionSource,
    onLongPress: (() -> Unit)?,
    likeOnclick: (() -> Unit)?,
    plus1: MutableState<Int>,
    emoji: String
) {
    FeedsItemNewLikeButton(checked, source, LongPressAction(onLongPress), 0, likeOnclick, plus1, emoji)()
}

/**
 * Plays a video or shows an image for one media entry. Video playback follows isPlaying, volume
 * follows muted, and taps are reported through the callbacks rather than handled here.
 */
@Composable
fun ShowMedia(
    media: Media,
    muted: Boolean = true,
    isPlaying: Boolean = false,
    onMuteClick: (() -> Unit)? = null,
    postOnclick: (()->Unit)?=null,
    videoOnclick: (() -> Unit)? = null,
) {


    // Starts true so the shimmer shows before the first image arrives. Only the image branch's
    // loading and success callbacks change it.
    val loadingImage = remember {
        mutableStateOf(true)
    }

    val context = LocalContext.current

    // Redirects that switch protocol, such as http to https, are not followed.
    val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        .setAllowCrossProtocolRedirects(false)

    // Every HTTP source the player creates gets the same fixed request properties set before it is
    // returned.
    val mediaSourceFactory = DataSource.Factory {
        val dataSource = httpDataSourceFactory.createDataSource()

        // Custom request headers.
        dataSource.setRequestProperty("cookie", "cookieValue")
        dataSource.setRequestProperty("Range", "1-10000")
        dataSource
    }

    // The extension is the text after the last dot, upper-cased with Locale.ROOT so device locale
    // rules cannot change the letters. Example: ".../clip.mp4" gives "MP4". A path with no dot
    // yields the whole string, and "a.mp4?x=1" gives "MP4?X=1", which matches nothing and is
    // treated as an image.
    val extension = media.media.split(".").last().uppercase(Locale.ROOT)

    // Shimmer and placeholder background apply only while loading; full width always applies.
    val modifier = (if (loadingImage.value) Modifier
        .shimmer()
        .background(switch_color)
    else Modifier)
        .fillMaxWidth()

    // An extension found in this set selects the video branch; anything else is loaded as an
    // image.
    when (extension in setOf(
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
        "AVCHD",

    )) {
        true -> {
            // Keyed on context and the media, so another media string builds a player for it.
            // Playback starts as soon as preparation makes it ready.
            val exoplayer: ExoPlayer = remember(context, media.media) {
                ExoPlayer.Builder(context).setMediaSourceFactory(
                    DefaultMediaSourceFactory(mediaSourceFactory)
                ).build()
                    .apply {

                        // Media usage with movie content type. Passing true below lets the player
                        // manage audio focus.
                        val audioAttr = AudioAttributes
                            .Builder()
                            .setUsage(C.USAGE_MEDIA)
                            .setContentType(C.CONTENT_TYPE_MOVIE)
                            .build()

                        this.setMediaItem(
                            MediaItem.Builder()
                                .setUri(Uri.parse(media.media))
                                .build()
                        )

                        this.setAudioAttributes(audioAttr, true)
                        // REPEAT_MODE_ONE loops the single item indefinitely.
                        repeatMode = Player.REPEAT_MODE_ONE
                        playWhenReady = true
                        prepare()

                    }
            }

            // Drives the progress indicator, because the player view's own buffering indicator is
            // turned off below.
            val isBuffering = remember { mutableStateOf(false) }

            // BUFFERING sets the flag and READY clears it. Other states such as IDLE or ENDED
            // leave it unchanged.
            exoplayer.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    super.onPlaybackStateChanged(state)
                    when (state) {
                        Player.STATE_BUFFERING -> {
                            // Buffering.
                            isBuffering.value = true
                        }

                        Player.STATE_READY -> {
                            // Finished buffering.
                            isBuffering.value = false
                        }
                    }
                }
            })

                // Reapplied on every recomposition, so toggling muted in the parent switches
                // between silent (0) and full volume (1).
                exoplayer.volume = if(muted) 0f else 1f

            // Height is capped by SizeUtil's scaling of 580dp, on a black, rounded, clipped
            // background.
            Box(
                modifier = Modifier
                    .heightIn(max = SizeUtil().getHeight(580.dp))
                    .fillMaxWidth()
                    .background(Color.Black, shapes.medium)
                    .clip(shapes.medium),
                contentAlignment = Alignment.Center
            ) {
                // Taps on the area around the player view report videoOnclick.
                Box(
                    modifier = Modifier.fillMaxWidth().clickable {
                        videoOnclick?.invoke()
                    },
                    contentAlignment = Alignment.TopStart
                )
                {

                    // Runs on every recomposition of this box, keeping the player's state in step
                    // with the parent's isPlaying flag.
                    run {
                        if (isPlaying) exoplayer.play() else exoplayer.pause()
                    }

                    // The factory runs only when the view is first created. The player is bound
                    // there with its controller disabled, so no playback controls appear; update
                    // binds a player built for another media.
                    AndroidView(
                        modifier = Modifier.align(alignment = Alignment.Center),
                        factory = { context: Context ->
                            StyledPlayerView(context).apply {
                                player = exoplayer
                                setUseController(false)
                                hideController()
                                setShowBuffering(StyledPlayerView.SHOW_BUFFERING_NEVER)
                                // Taps on the video surface also report videoOnclick.
                                setOnClickListener {
                                    videoOnclick?.invoke()
                                }
                            }
                        },
                        update = { it.player = exoplayer }
                    )
                    // Only reports the tap. The icon flips when the parent passes a new muted
                    // value.
                    IconButton(
                        onClick = { onMuteClick?.invoke() },
                        modifier = Modifier.align(Alignment.TopEnd)
                    ) {
                        Image(
                            if (muted) {
                                painterResource(id = R.drawable.ic_baseline_volume_off_24)
                            } else {
                                painterResource(id = R.drawable.ic_baseline_volume_up_24)
                            }, contentDescription = ""
                        )
                    }
                    // Overlays a spinner while the listener reports buffering.
                    if (isBuffering.value) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(90.dp)
                                .align(Alignment.Center),
                            color = deepBlue
                        )
                    }
                }
                // Releases the player when this media leaves composition or another player
                // replaces it. A released ExoPlayer cannot be used again, so a re-entry builds a
                // new one via remember.
                DisposableEffect(exoplayer) {
                    onDispose {
                        exoplayer.release()
                    }
                }
            }
        }
        else -> {
            Box(contentAlignment = Alignment.TopStart) {

                // The image is loaded by Coil from the raw string. It is shown between 200 and
                // 500dp tall, filling the width, and its loading and success callbacks turn the
                // shimmer on and off.
                AsyncImage(
                    model = media.media,
                    contentDescription = "post Image",
                    modifier = modifier
                        .clickable {
                            postOnclick?.invoke()
                        }
                        .heightIn(200.dp, 500.dp),
                    onLoading = { loadingImage.value = true },
                    onSuccess = { loadingImage.value = false },
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillWidth,
                )

            }
        }
    }
}
