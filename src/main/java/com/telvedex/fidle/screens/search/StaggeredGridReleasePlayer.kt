/*
 * Releases the given ExoPlayer and then sets expandImage to false, so the expanded state ends only
 * after the player is released.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState

import com.google.android.exoplayer2.SimpleExoPlayer

class StaggeredGridReleasePlayer(
    private val itemExoPlayer: SimpleExoPlayer,
    private val expandImage: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        itemExoPlayer.release()
        expandImage.value = false
    }
}
