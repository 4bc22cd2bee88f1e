/*
 * Tap handler for the player that runs the optional onClick, then pauses if the player is playing
 * or resumes it otherwise. The tap position is ignored.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.ui.geometry.Offset
import androidx.media3.exoplayer.ExoPlayer

private class TogglePlayback(
    private val onClick: (() -> Unit)?,
    private val exoPlayer: ExoPlayer
) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        onClick?.invoke()
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        } else
            exoPlayer.play()
    }
        }
