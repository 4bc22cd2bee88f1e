/*
 * Flips a shared Compose boolean state on each call, so one object can be passed as a click
 * callback.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

/** Toggles likeExpand; used as the long-click action of the like button. */
internal class ToggleLikeExpand(private val likeExpand: MutableState<Boolean>) : (() -> Unit) {
    override fun invoke() {
        likeExpand.value = !likeExpand.value
    }
}
