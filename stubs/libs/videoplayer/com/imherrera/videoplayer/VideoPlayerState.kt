/*
 * Stand-in for com.imherrera.videoplayer's VideoPlayerState and rememberVideoPlayerState, which no
 * registry here serves. The state holds one ExoPlayer (exoplayer2, as the app's callers build
 * their MediaItems and listeners with it) and whether the control overlay is shown.
 * rememberVideoPlayerState builds the player once per call site and releases it when the call
 * site leaves composition. The caller gives the player its media, prepares it and starts it.
 */
package com.imherrera.videoplayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.google.android.exoplayer2.ExoPlayer

class VideoPlayerState(val player: ExoPlayer) {
    /** Whether VideoPlayer draws its control content over the video; a tap on the video flips it. */
    var isControlUiVisible by mutableStateOf(true)
        internal set

    fun hideControlUi() {
        isControlUiVisible = false
    }

    internal fun toggleControlUi() {
        isControlUiVisible = !isControlUiVisible
    }
}

@Composable
fun rememberVideoPlayerState(): VideoPlayerState {
    val context = LocalContext.current
    val state = remember { VideoPlayerState(ExoPlayer.Builder(context).build()) }
    DisposableEffect(state) {
        onDispose { state.player.release() }
    }
    return state
}
