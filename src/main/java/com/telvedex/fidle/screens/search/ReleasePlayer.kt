/*
 * Disposal result that releases the ExoPlayer when its DisposableEffect leaves composition or
 * restarts.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.ExoPlayer

class ReleasePlayer(private val player: ExoPlayer) : DisposableEffectResult {
  override fun dispose() {
      player.release()
  }
}
