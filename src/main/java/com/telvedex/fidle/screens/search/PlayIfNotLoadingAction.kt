/*
 * A no-argument action that starts the player only when it is not loading, and otherwise does
 * nothing.
 */
package com.telvedex.fidle.screens.search

import com.google.android.exoplayer2.SimpleExoPlayer

class PlayIfNotLoadingAction(private val itemExoPlayer: SimpleExoPlayer) : () -> Unit {
  override fun invoke() {
    if (!itemExoPlayer.isLoading)
      itemExoPlayer.play()
  }
}
