/*
 * A factory for AndroidView that ignores the given Context and always returns the same prebuilt
 * PlayerView instance.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context

import androidx.media3.ui.PlayerView

class ProvidePlayerView(private val playerView: PlayerView) : (Context) -> PlayerView {
    override fun invoke(it: Context): PlayerView {
        return playerView
    }
}
