/*
 * A Media3 listener that shows the progress bar only while the player is buffering and hides it
 * for every other playback state.
 */
package com.telvedex.fidle.screens.feeds

import android.view.View
import android.widget.ProgressBar

import androidx.media3.common.Player

class PlayerStateListener(private val videoProgress: ProgressBar) : Player.Listener {
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_BUFFERING) {
            videoProgress.visibility = View.VISIBLE
        } else {
            // Uses GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
            videoProgress.visibility = View.GONE
        }
    }
}
