/*
 * Disposal result that releases the player when its effect leaves composition, which frees the
 * player's resources.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class ReleasePlayerOnDispose(private val exoPlayer: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.release()
    }

}
