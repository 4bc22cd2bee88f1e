/*
 * Composable that plays the picked video in an ExoPlayer-backed player with on-screen controls and
 * starts playback as soon as it enters composition.
 */
package com.telvedex.fidle.screens.post

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.MediaItem
import com.imherrera.videoplayer.VideoPlayer
import com.imherrera.videoplayer.VideoPlayerControl
import com.imherrera.videoplayer.rememberVideoPlayerState

@Composable
fun PostVideoContent(postVideo: MutableState<Uri?>) {
    // Remembered across recompositions, so the player and its control share one state instance.
    val state = rememberVideoPlayerState()

    VideoPlayer(
        state = state,
        content = {
            VideoPlayerControl(
                state = state,
                title = "Elephant Dream",
            )
        }
    )

    // Keyed on Unit, so this runs only once on entering composition: a later Uri change does not
    // reload the player, and the Uri must be non-null by then or !! throws.
    LaunchedEffect(key1 = Unit, block = {
        state.player.setMediaItem(MediaItem.fromUri(postVideo.value!!))
        state.player.prepare()
        state.player.playWhenReady = true
    })
}
