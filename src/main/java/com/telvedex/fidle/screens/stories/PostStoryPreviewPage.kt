/*
 * Renders one page of the story preview pager. Video extensions get a video player, and anything
 * else gets the supplied image painter. For video, the shared loading state drives a spinner and a
 * player listener writes buffering status into it. Playback follows the pager's current page, and
 * the media item is loaded once when the page enters composition.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import com.google.accompanist.pager.PagerState
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.imherrera.videoplayer.VideoPlayer
import com.imherrera.videoplayer.VideoPlayerControl
import com.imherrera.videoplayer.VideoPlayerState
import java.util.Locale
import timber.log.Timber

@Composable
internal fun postStoryPreviewCard(
    page: Int,
    videoPlayerState: VideoPlayerState,
    pagerState: PagerState,
    painter: AsyncImagePainter,
    listOfPost: List<StoryPostList>,
    loading: MutableState<Boolean>
) {
        val playerState = videoPlayerState
        Timber.d("mediaList[page] ${listOfPost[page].uri}")

        // File extension decides between video player and image
        val type = listOfPost[page].uri.toString()
            .split(".").last()
            .uppercase(Locale.getDefault())

        when (type) {

            "QT", "AVI", "FLV", "M4P", "M4V",
            "MP2", "MP4", "MOV", "MPE",
            "MPG", "MPV", "OGG", "SWF",
            "WMV", "MPEG", "WEBM", "AVCHD" -> {
                if (loading.value)
                    CircularProgressIndicator(
                        modifier = Modifier.size(50.dp),
                        color = Color.White
                    )

                VideoPlayer(
                    modifier = Modifier.fillMaxWidth(),
                    state = playerState
                ) {
                    VideoPlayerControl(playerState, "")
                }

                Timber.d("page: ${page} and currentPage: ${pagerState.currentPage}")

                // Evaluated on each recomposition, so moving the pager plays this page's player
                // and pauses it once another page becomes current.
                if (page == pagerState.currentPage) playerState.player.play()
                else playerState.player.pause()

                DisposableEffect(playerState.player, loading) {
                    val listener = object : Player.Listener {
                    @Deprecated("Deprecated in Java")
                    override fun onPlayerStateChanged(
                        playWhenReady: Boolean,
                        playbackState: Int
                    ) {
                        // Only the buffering state shows the spinner; ready, idle or ended all
                        // clear it.
                        loading.value = playbackState == Player.STATE_BUFFERING
                    }
                    }
                    playerState.player.addListener(listener)
                    onDispose { playerState.player.removeListener(listener) }
                }

                playerState.hideControlUi()

                // Keyed on Unit, so the item is set and prepared only on first entry into
                // composition, not on later recompositions. playWhenReady then starts playback
                // once preparation finishes.
                LaunchedEffect(Unit) {
                    playerState.player.setMediaItem(MediaItem.fromUri(listOfPost[page].uri))
                    playerState.player.prepare()
                    playerState.player.playWhenReady = true
                }
            }

            else -> {
                // Any other extension, or none, is drawn as an image scaled to full width with
                // height following its aspect ratio.
                Image(
                    painter = painter, contentDescription = "post Image",
                    modifier = Modifier.fillMaxWidth(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillWidth,
                )
            }
        }

    }
