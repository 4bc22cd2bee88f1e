/*
 * Builds a vertically paged, pull-to-refresh video feed in Compose, where each page can hold a
 * video player. VideoFeeds asks the view model for one post and for a paged feed, and observes
 * both as LiveData. The pager gets one extra page when that post's id matches postId. It asks for
 * more items as the current page nears the end, and it requests the post for the current page.
 * VideoPlayer keeps one player and one inflated PlayerView per composition, holds its own mute
 * state and releases the player when it leaves composition.
 */
package com.telvedex.fidle.screens.feeds

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.VideoFeedItem
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(ExperimentalPagerApi::class)
@Composable
fun VideoFeeds(
    model: FeedsViewModel = hiltViewModel(),
    postId: String = "",
    onShowComment: (id: String) -> Unit = {}
) {
    // The effect key never changes, so this block runs once when VideoFeeds enters composition.
    // The single post for postId is requested first, and then the feed is started from a URL that
    // carries the same postId.
    LaunchedEffect(Dispatchers.IO) {
        Timber.d("VideoFeeds: postId: $postId")
        model.getOneVideo(postId)
        model.moreVideoFeeds("https://api.videoapp.example/user/videos?post_id=$postId")
    }
    // The value is null until the LiveData emits, so the postVideo?.id check below is false at
    // first and no extra page is added.
    val postVideo = model.getOneVideo().observeAsState().value
    val context = LocalContext.current

    val screenHeightDp = LocalConfiguration.current.screenHeightDp

    // An empty flow is the initial value, so collectAsLazyPagingItems always has a source.
    // itemCount stays 0 until the model emits real paging data.
    val feeds =
        model.getVideoFeed().observeAsState(flowOf<PagingData<VideoFeedItem>>()).value.collectAsLazyPagingItems()


    val scope = rememberCoroutineScope()

    val pageState = rememberPagerState()


    var muted by remember {
        mutableStateOf(true)
    }
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)

    // Request more feed items when the pager approaches the last pages
    val loadMore = pageState.pageCount - pageState.currentPage
    Timber.d(
        "loadMore: $loadMore     ${feeds.itemCount}    ${pageState.currentPage}     ${pageState.pageCount}"
    )
    // loadMore is the number of pages from the current page to the end. With pageCount 10 and
    // currentPage 8 it is 2, which triggers a load; a distance of 3 or 4 does not. This check runs
    // during composition, so every recomposition at a triggering distance calls moreVideoFeeds
    // again.
    if (loadMore == 1 || loadMore == 2 || loadMore == 5) {
        Timber.d("more")
        model.moreVideoFeeds()
    }


    // The keys are the current page and the item count, so this reruns when either changes. The
    // index is clamped to the last loaded item: currentPage 4 with 3 items picks index 2. Nothing
    // is requested while the snapshot is empty.
    LaunchedEffect(pageState.currentPage, feeds.itemCount) {
        Timber.d("allIndex ${pageState.currentPage}")
        if (feeds.itemSnapshotList.items.isNotEmpty()) {
            model.getPost(
                feeds.itemSnapshotList.items[if (pageState.currentPage >= feeds.itemSnapshotList.items.size) feeds.itemSnapshotList.items.size - 1 else pageState.currentPage].id
            )
        }
    }

    // The refresh indicator is switched on before the work starts. The work runs on the IO
    // dispatcher, and feedsRefresh is passed the same state object.
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = {
            swipeRefreshState.isRefreshing = true
            scope.launch(Dispatchers.IO) {
                RefreshFeedsEffect(model, swipeRefreshState)()
            }
        }) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black), contentAlignment = Alignment.Center
        ) {
            // The page count is the feed count plus one when the single post matches postId. For
            // example, 10 feed items and a matching post give 11 pages. Each page's content, and
            // which source an index draws from, is left to videoFeedsPage.
            VerticalPager(
                count = if (postVideo?.id == postId) {
                    feeds.itemCount + 1
                } else {
                    feeds.itemCount
                },
                state = pageState,
                modifier = Modifier
                    .padding(bottom = 60.dp)
                    .fillMaxWidth()
                    .height(screenHeightDp.dp)
            ) { index ->
                videoFeedsPage(
                    postId,
                    postVideo,
                    feeds,
                    screenHeightDp,
                    pageState,
                    model,
                    scope,
                    context,
                    index,
                    onShowComment
                )
            }
            // The spinner sits over the pager whenever the loaded snapshot is empty, including
            // before the first page arrives.
            if (feeds.itemSnapshotList.isEmpty()) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * The lint warning is suppressed because the layout below is inflated with a null root, and its
 * layout params are set by hand.
 */
@SuppressLint("InflateParams")
@Composable
fun VideoPlayer(
    uri: Uri,
    playing: Boolean = false,
    isFirst: Boolean = false,
    muted: Boolean = false,
    onMute: (() -> Unit)? = {},
    onClick: (() -> Unit)? = {}
) {
    val context = LocalContext.current

    val screenHeightDp = LocalConfiguration.current.screenHeightDp

    // remember has no keys, so the player is built once with the first uri, and a later uri does
    // not rebuild it. prepare() starts loading at once, while playWhenReady, set further down,
    // decides whether playback starts.
    val exoPlayer = remember {
        ExoPlayer.Builder(context)
            .build()
            .apply {
                val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context)
                // The second factory wraps the first as its upstream source.
                // ProgressiveMediaSource reads a single media file rather than an adaptive
                // manifest.
                val cacheDataSourceFactory: DataSource.Factory =
                    DefaultDataSource.Factory(context, dataSourceFactory)

                val mediaSource: MediaSource =
                    ProgressiveMediaSource.Factory(cacheDataSourceFactory as DataSource.Factory)
                        .createMediaSource(MediaItem.fromUri(uri))

                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.CONTENT_TYPE_MOVIE)
                    .build()

                setMediaSource(mediaSource)

                // Passing true makes the player handle audio focus for media usage itself.
                setAudioAttributes(audioAttributes, true)
                prepare()
            }
    }

    // muted seeds this state only on first composition. After that, only the mute button changes
    // it.
    val isMuted = remember {
        mutableStateOf(muted)
    }

    // The view is remembered, so inflating it, attaching the listener and wiring the button happen
    // once for the player's lifetime.
    val playerView = remember {
        val view = LayoutInflater.from(context).inflate(R.layout.video_player_auto, null)
        (view.findViewById<View>(R.id.playerView) as PlayerView).apply {
            player = exoPlayer
            useController = false
            hideController()
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH

            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val videoProgress: ProgressBar = view.findViewById(R.id.buffering)

            // The inflated root gets a freshly generated id instead of the one from the layout.
            view.id = View.generateViewId()
            exoPlayer.addListener(object : Player.Listener {
                @Deprecated("Deprecated in Java")
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // The spinner is visible only in STATE_BUFFERING and is hidden in the idle,
                    // ready and ended states.
                    if (playbackState == Player.STATE_BUFFERING) {
                        videoProgress.visibility = View.VISIBLE
                    } else {
                        videoProgress.visibility = View.GONE
                    }
                }
            })
            view.findViewById<ImageButton>(com.telvedex.fidle.R.id.exo_mute).apply {
                // Each click flips isMuted, sets volume to 0 or 1, swaps the icon to match, and
                // then notifies onMute.
                setOnClickListener { button ->
                    isMuted.value = !isMuted.value

                    if (isMuted.value) {
                        exoPlayer.volume = 0F
                        button.setBackgroundResource(R.drawable.ic_baseline_volume_off_24)
                    } else {
                        exoPlayer.volume = 1F
                        button.setBackgroundResource(R.drawable.ic_baseline_volume_up_24)
                    }

                    onMute?.invoke()
                }
            }
            // This is the initial sync of the icon and the volume with isMuted, before any click
            // has happened.
            if (isMuted.value) {
                view.findViewById<ImageButton>(com.telvedex.fidle.R.id.exo_mute).apply {
                    setBackgroundResource(R.drawable.ic_baseline_volume_off_24)
                }
                exoPlayer.apply {
                    volume = 0F
                }
            } else {
                view.findViewById<ImageButton>(com.telvedex.fidle.R.id.exo_mute).apply {
                    setBackgroundResource(R.drawable.ic_baseline_volume_up_24)
                }
                exoPlayer.apply {
                    volume = 1F
                }
            }
        }
        view
    }
    // This runs on every recomposition: playWhenReady follows isFirst, and REPEAT_MODE_ONE loops
    // the single video.
    exoPlayer.apply {
        playWhenReady = isFirst
        videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        repeatMode = Player.REPEAT_MODE_ONE
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // A tap pauses a playing video, or resumes it and sets playWhenReady. onClick is
                // invoked in both cases.
                detectTapGestures(
                    onTap = {
                        if (exoPlayer.isPlaying) {
                            exoPlayer.pause()
                        } else {
                            exoPlayer.play()
                            exoPlayer.playWhenReady = true
                        }

                        onClick?.invoke()
                    }
                )
            }, contentAlignment = Alignment.Center
    ) {
        // The playing argument is reapplied each time this content recomposes, so it decides the
        // play state again after any tap.
        if (playing) {
            exoPlayer.play()
        } else {
            exoPlayer.pause()
        }


        // The factory hands back the remembered layout (the PlayerView, its spinner and its mute
        // button), so the same PlayerView instance is reused.
        // Its height is 70 dp less than the screen, so an 800 dp screen gives 730 dp.
        AndroidView(
            factory = {
                playerView
            },
            modifier = Modifier
                .height((screenHeightDp - 70).dp)
        )
    }
    // The Unit key means disposal happens only when VideoPlayer leaves composition. The player is
    // paused and released then, and must not be used afterwards.
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.pause()
            exoPlayer.release()
        }
    }
}
