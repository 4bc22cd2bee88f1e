/*
 * Shows the video player's standard controls for the given player state, with an empty title.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.Composable
import com.imherrera.videoplayer.VideoPlayerControl
import com.imherrera.videoplayer.VideoPlayerState

@Composable
internal fun StoryVideoControls(playerState: VideoPlayerState) {
    VideoPlayerControl(
        state = playerState,
        title = ""
    )
}
