/*
 * Builds a player view around the given ExoPlayer, with the next and previous buttons hidden. Its
 * (Context) -> view shape matches an AndroidView factory.
 */
package com.telvedex.fidle.screens.search

import android.content.Context
import android.graphics.drawable.ColorDrawable
import com.telvedex.fidle.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView

private class CreatePlayerView(private val player: ExoPlayer) :
  (Context) -> StyledPlayerView {
  override fun invoke(ctx: Context): StyledPlayerView = StyledPlayerView(ctx).apply {
        // The qualified this is needed because inside apply a bare player means the view's own
        // property.
        this.player = this@CreatePlayerView.player
        setShowNextButton(false)
        setShowPreviousButton(false)
        setShowBuffering(StyledPlayerView.SHOW_BUFFERING_ALWAYS)
        background = ColorDrawable(R.drawable.back)
    }

}
