/*
 * What a DisposableEffect around a video player returns: when the effect leaves the composition,
 * the player is released.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.ExoPlayer

internal class PlayerOnDispose(private val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
