/*
 * Keeps the loading flag in step with the player: true while the playback state is buffering,
 * false for any other state change.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.Player

class LoadingStateListener(
    private val loading: MutableState<Boolean>
) : Player.Listener {
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        loading.value = playbackState == Player.STATE_BUFFERING
    }
}
