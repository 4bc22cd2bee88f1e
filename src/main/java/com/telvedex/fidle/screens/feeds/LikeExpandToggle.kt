/*
 * Flips the Boolean held in likeExpand each time this no-argument callback is invoked.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

class LikeExpandToggle(
    private val likeExpand: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        writeLikeExpand(likeExpand, !readLikeExpand(likeExpand))
    }
}
