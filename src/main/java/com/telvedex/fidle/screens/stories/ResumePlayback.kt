/*
 * Starts the player only when onPause is false; otherwise playback is left as it is.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.MutableState
import com.imherrera.videoplayer.VideoPlayerState

internal fun resumePlayback(
    playerState: VideoPlayerState,
    onPause: MutableState<Boolean>,
) {
    if (!onPause.value){
        playerState.player.play()
    }
}
