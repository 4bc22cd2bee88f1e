/*
 * Shows a black box of capped height that plays the video at processedPostVideo with player
 * controls, plus a close button in its top-right corner. Content is an extension on
 * AnimatedVisibilityScope, so it can only be called inside an animated-visibility block. Both Uri
 * states are shared with the caller: the player reads processedPostVideo once, and the close
 * button sets both to null.
 */
package com.telvedex.fidle.screens.post

import android.net.Uri

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.android.exoplayer2.MediaItem
import com.imherrera.videoplayer.VideoPlayer
import com.imherrera.videoplayer.VideoPlayerControl
import com.imherrera.videoplayer.VideoPlayerState
import com.imherrera.videoplayer.rememberVideoPlayerState

internal class NewPostVideoPreview(
    private val processedPostVideo: MutableState<Uri?>,
    private val postVideo: MutableState<Uri?>,
) {
    @Composable
    public fun AnimatedVisibilityScope.Content() {
        // heightIn caps the preview at 300 dp, and wrapContentSize lets the box shrink to fit the
        // player. The black background fills any area the video leaves uncovered.
        Box(modifier = Modifier.heightIn(max = 300.dp).wrapContentSize().background(color =
                Color.Black), contentAlignment = Alignment.TopStart) {
            val playerState: VideoPlayerState = rememberVideoPlayerState()
            VideoPlayer(Modifier.fillMaxWidth(), playerState) {
                    VideoPlayerControl(playerState, "")
                }
            // The effect is keyed on Unit, so the media item loads once when this enters
            // composition. Later changes to processedPostVideo do not reload the player.
            LaunchedEffect(key1 = Unit) {
                // processedPostVideo must be non-null at this point, or the !! throws.
                playerState.player.setMediaItem(MediaItem.fromUri(processedPostVideo.value!!))
                playerState.player.prepare()
                playerState.player.playWhenReady = true
            }
            // The lambda is remembered per pair of state holders, so recompositions reuse the same
            // instance.
            val onClick: () -> Unit = remember(processedPostVideo,
                    postVideo) {
                {
                    processedPostVideo.value = null
                    postVideo.value = null
                }
            }
            IconButton(onClick = onClick, modifier = Modifier.padding(20.dp).align(Alignment.TopEnd)) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}
