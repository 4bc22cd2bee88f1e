/*
 * Shows every media entry of a feed item in order. Entries whose URL ends in a video extension get
 * a muted ExoPlayer inside a fixed-height black box, and all others get a Coil-loaded image. Video
 * loads go through a data source factory defined at the top of the composable, which wraps one
 * shared DefaultHttpDataSource factory. When isPlaying is true the box shows the player view, and
 * when it is false it shows a still preview with a play icon; taps on either call imageOnclick.
 * Each player is remembered per composition position and released when its box leaves composition.
 */
package com.telvedex.fidle.screens.search

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.theme.shapes
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.skydoves.landscapist.glide.GlideImage
import java.util.Locale

/**
 * Takes height in dp and applies it to every media box. isPlaying defaults to true, so videos play
 * unless the caller says otherwise, and a null imageOnclick makes taps do nothing.
 */
@Composable
fun ImageItem(
    item: FeedItem, height: Int,
    isPlaying: Boolean = true,
    imageOnclick: (() -> Unit)? = null,

    ) {
    val context = LocalContext.current
    // Every video request carries a fixed cookie header.
    fun createImageSource(httpDataSourceFactory: HttpDataSource.Factory): DataSource {
        val dataSource = httpDataSourceFactory.createDataSource()
        dataSource.setRequestProperty("cookie", "cookieValue")
        return dataSource
    }

    // With cross-protocol redirects off, a redirect between http and https fails the load instead
    // of being followed.
    val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        .setAllowCrossProtocolRedirects(false)



    // Wrapping the factory in a lambda means the headers are added to every new source rather than
    // set once as factory defaults.
    val dataSourceFactory = DataSource.Factory { createImageSource(httpDataSourceFactory) }

    val post = item
    // An empty media list composes nothing.
    if (post.medias.isNotEmpty()) {
        for (media in post.medias) {

            // The request is built for every entry, videos included, but the painter is only drawn
            // in the non-video branch. Size.ORIGINAL loads the image at full size instead of
            // scaling it to the layout.
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(media.media)
                .size(Size.ORIGINAL)
                .build()
            val painter = rememberAsyncImagePainter(imageRequest)
            // The file extension decides whether the media is shown as a video.
            val isVideo = when (media.media.substringBefore('#').substringBefore('?').split(".").last().uppercase(Locale.getDefault())) {
                "AVI", "FLV", "M4P", "M4V", "MP2", "MP4", "MOV", "MPE", "MPG", "MPV", "OGG", "QT", "SWF", "WMV", "MPEG", "WEBM", "AVCHD" -> true
                else -> false

            }
            if (isVideo) {

                // The player is built once for this position, context and URL and is reused across
                // recompositions. Its URI is fixed when it is built.
                val exoPlayer = remember(context, media.media) {
                    ExoPlayer.Builder(context)
                        .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
                        .build().apply {
                            val mediaItem = MediaItem.Builder()
                                .setUri(Uri.parse(media.media))
                                .build()
                            setMediaItem(mediaItem)
                            // The player starts buffering right away and plays as soon as it is
                            // ready.
                            playWhenReady = true

                            prepare()
                        }
                }
                // The volume is set to zero again on every recomposition, so the video stays
                // muted.
                exoPlayer.volume = 0f


                // Both this box and the player view below handle clicks, and each calls
                // imageOnclick.
                Box(
                    modifier = Modifier
                        .height(height.dp)
                        .fillMaxWidth()
                        .background(Color.Black, shape = shapes.medium)
                        .clip(shape = shapes.medium)
                        .clickable { imageOnclick?.invoke() },
                    contentAlignment = Alignment.Center
                ) {
                    // play and pause run on every recomposition. Toggling isPlaying swaps the view
                    // while the player keeps its position.
                    if (isPlaying) {
                        exoPlayer.play()
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The factory runs once, when the view is created, and attaches the
                            // remembered player at that moment.
                            AndroidView(

                                factory = { context ->
                                    StyledPlayerView(context).apply {
                                        player = exoPlayer

                                        setShowNextButton(false)
                                        setShowPreviousButton(false)
                                        setShowRewindButton(false)
                                        setShowFastForwardButton(false)
                                        setShowMultiWindowTimeBar(false)
                                        setOnClickListener { imageOnclick?.invoke() }
                                        // The buffering spinner shows whenever the player buffers,
                                        // whether or not it is set to play.
                                        setShowBuffering(StyledPlayerView.SHOW_BUFFERING_ALWAYS)
                                        background = context.getDrawable(R.drawable.back)


                                    }
                                },
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                    } else {
                        // While paused, the same URL is loaded through Glide as a poster image,
                        // with a centred play icon drawn over it.
                        exoPlayer.pause()
                        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                            GlideImage(
                                imageModel = media.media,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),

                                contentScale = ContentScale.Crop,
                                contentDescription = "post Image",
                            )
                            Image(
                                painter = painterResource(id = R.drawable.ic_baseline_play_arrow_24),
                                contentDescription = "play",
                                modifier = Modifier
                                    .size(30.dp)
                                    .align(Alignment.Center)
                            )
                        }

                    }
                    // Keyed on the player, this effect is set up once per player. onDispose
                    // releases the player when the box leaves composition or the player is
                    // replaced, and the remembered player is dropped at the same time.
                    DisposableEffect(exoPlayer) {

                        onDispose {
                            exoPlayer.release()
                        }
                    }

                }
            } else {

                // Non-video media uses the Coil painter, cropped to the given height with 2dp of
                // padding.
                Image(
                    painter = painter,
                    contentDescription = "post Image",
                    modifier = Modifier
                        .height(height.dp)
                        .padding(2.dp)
                        .clickable { imageOnclick?.invoke() },
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            }
        }
    }

}
