/*
 * Renders every media attached to a feed item as a fixed 300 by 400 dp tile in a sideways row. Each
 * media takes the video path or the image path based on the extension at the end of its URL. The
 * video path splits again on the shared player's loading flag. While that player loads, each tile
 * builds its own ExoPlayer and shows it in a StyledPlayerView with a mute toggle; otherwise a
 * still frame is drawn, with a play icon that drives the shared player. The expand state is read
 * to show an overlay close card and set back to false when the card is tapped, so the caller owns
 * both states.
 */
package com.telvedex.fidle.screens.search

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.theme.shapes
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.util.Locale

/**
 * Material's Card with an onClick is experimental API, hence the opt-in. expand and
 * feedItemDelegate are read through delegates, so a change to either recomposes the whole tile
 * set.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StaggeredGridMediaContent(
    expand: MutableState<Boolean>,
    feedItemDelegate: MutableState<FeedItem>,
    itemExoPlayer: SimpleExoPlayer
) {


    val isExpanded by expand
    val feedItem by feedItemDelegate
    // The medias lie side by side in a row that scrolls sideways, under the close card.
    val medias = feedItem.medias
    val player = itemExoPlayer
    // The shared player's loading flag, kept in state by its listener so the tiles follow it.
    var isLoading by remember(player) { mutableStateOf(player.isLoading) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsLoadingChanged(loading: Boolean) { isLoading = loading }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }

    Box {
        Row(Modifier.horizontalScroll(rememberScrollState())) {
        // The extension is the text after the last dot, uppercased. "clip.mp4" gives "MP4" and
        // matches the video list. A URL with no dot is compared whole, and "a.mp4?x=1" gives
        // "MP4?X=1", which falls to the image branch.
        medias.forEach { media ->
            // Media whose file extension is a known video format is shown in a player box
            when(media.media.split(".").last().uppercase(Locale.getDefault())){
                "QT", "AVI", "FLV", "M4P", "M4V", "MP2", "MP4", "MOV", "MPE", "MPG", "MPV", "OGG", "SWF", "WMV", "MPEG", "WEBM", "AVCHD" -> {
                    // Black rounded backdrop at the fixed tile size, so the player or frame is
                    // centred on it.
                    Box(
                        Modifier
                            .height(400.dp)
                            .width(300.dp)
                            .background(Color.Black, shape = shapes.medium),
                        contentAlignment = Alignment.Center
                    ) {
                        // When isLoading flips, the branch swaps and the other branch leaves
                        // composition, which triggers the disposal below.
                        if (isLoading) {
                            // Flipped by the top-end button: true means the tile player is muted,
                            // false means full volume.
                            var release by remember {
                                mutableStateOf(false)
                            }

                            // Redirects that change protocol, for example http to https, are not
                            // followed by sources from this factory.
                            val httpDataSourceFactory: HttpDataSource.Factory = DefaultHttpDataSource.Factory()
                                .setAllowCrossProtocolRedirects(false)

                            // Every data source the tile player opens is created here and gets
                            // these two request headers before it is used.
                            val dataSourceFactory = DataSource.Factory {
                                val dataSource = httpDataSourceFactory.createDataSource()
                                dataSource.setRequestProperty("cookie", "cookieValue")
                                dataSource.setRequestProperty("Range", "1-" + 10000)
                                dataSource
                            }
                            val context = LocalContext.current

                            // Keyed on context and the URI, so a tile given another media builds
                            // a player for it. playWhenReady is set before prepare, so playback
                            // begins as soon as enough is buffered.
                            val exoPlayer = remember(context, media.media) {
                                ExoPlayer.Builder(context)
                                    .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
                                    .build()
                                    .apply {
                                        val mediaSource =
                                            MediaItem.Builder().setUri(Uri.parse(media.media)).build()
                                        setMediaItem(mediaSource)
                                        playWhenReady = true
                                        prepare()
                                    }
                            }
                            // Volume is reassigned on every recomposition, so it always follows
                            // the current value of release.
                            if (release) {
                                exoPlayer.volume = 0f

                            } else {
                                exoPlayer.volume = 1f
                            }
                            Box(modifier = Modifier.fillMaxWidth()) {
                                // factory runs only when the view is first created, binding the
                                // tile player; update binds a player built for another media.
                                AndroidView(
                                    factory = {
                                        StyledPlayerView(it).apply {
                                            this.player = exoPlayer
                                        }
                                    },
                                    update = { it.player = exoPlayer },
                                    modifier = Modifier.align(Alignment.Center)
                                )
                                // Toggling the state recomposes this block, which reapplies the
                                // volume above.
                                IconButton(onClick = { release = !release }, modifier = Modifier.align(Alignment.TopEnd)) {
                                    Icon(imageVector = Icons.Default.Close, contentDescription = null)

                                }

                            }
                            // Keyed on the tile player, so onDispose runs when this branch leaves
                            // composition or another player replaces it, and releases its decoders
                            // and network connections.
                            DisposableEffect(key1 = exoPlayer) {
                                onDispose {
                                    exoPlayer.release()
                                }
                            }

                        } else {
                            Box {
                                // VideoFrameDecoder lets Coil take a still frame from a video URI,
                                // so a video tile shows a thumbnail instead of staying blank.
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data(Uri.parse(media.media))
                                        .crossfade(true)
                                        .build(),
                                    contentDescription = "post Image",
                                    contentScale = ContentScale.Crop,
                                    modifier = Modifier
                                        .height(400.dp)
                                        .width(300.dp),
                                    imageLoader = ImageLoader.Builder(LocalContext.current)
                                        .components {
                                            add(VideoFrameDecoder.Factory())
                                        }
                                        .build(),

                                    )
                                Image(
                                    painter = painterResource(id = R.drawable.ic_baseline_play_arrow_24),
                                    contentDescription = "play",
                                    modifier = Modifier
                                        .size(30.dp)
                                        .align(Alignment.Center)
                                        .clickable {

                                            // Controls the shared itemExoPlayer from the caller,
                                            // not a per-tile player, and chooses between play and
                                            // pause from its current isPlaying.
                                            if (player.isPlaying) {
                                                player.pause()
                                            } else {
                                                player.play()
                                            }
                                        }
                                )
                            }
                        }
                    }
                }
                else -> {
                    // Non-video media is drawn as a cropped image at the same tile size. The video
                    // frame decoder is registered here as well, so Coil can still decode a video
                    // URL that reaches this branch.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(Uri.parse(media.media))
                            .crossfade(true)
                            .build(),
                        contentDescription = "post Image",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .height(400.dp)
                            .width(300.dp),
                        imageLoader = ImageLoader.Builder(LocalContext.current)
                            .components {
                                add(VideoFrameDecoder.Factory())
                            }
                            .build(),

                        )
                }
            }



        }
        }

        // The close card sits at the bottom end, above every tile. Tapping it writes false to the
        // caller's expand state, and the card disappears on the next recomposition.
        if (isExpanded) {
            Card(
                onClick = { expand.value = false },
                modifier = Modifier
                    .wrapContentSize()
                    .padding(5.dp)
                    .align(Alignment.BottomEnd),
                shape = RoundedCornerShape(8.dp),
                content = {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            )
        }
    }


}
