/*
 * An effect body for DisposableEffect that registers a cleanup step. The step releases the
 * ExoPlayer when the effect leaves composition or its keys change.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

class ReleaseOnDispose(private val player: ExoPlayer) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return scope.onDispose {
            player.release()
        }
    }
}
