/*
 * Releases the given ExoPlayer when its DisposableEffect leaves composition or its keys change,
 * freeing playback resources.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.ExoPlayer

class FeedItemShowMediaDisposable (
    private val mExoPlayer: ExoPlayer,
) : DisposableEffectResult {
    override fun dispose() {
        mExoPlayer.release()
    }
}
