/*
 * Builds the dispose hook for a Compose DisposableEffect: invoking it ignores the given scope and
 * returns a PlayerOnDispose built around the same player.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.android.exoplayer2.ExoPlayer

class PlayerDisposeEffectLambda(private val player: ExoPlayer) : (DisposableEffectScope) -> DisposableEffectResult {
  override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = PlayerOnDispose(player)
}
