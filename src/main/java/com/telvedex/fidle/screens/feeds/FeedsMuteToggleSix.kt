/*
 * Mute callback that stores the received flag in a shared Compose state.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

internal class FeedsMuteToggleSix(
    private val mutedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(muted: Boolean) {
        mutedState.value = muted
    }
}
