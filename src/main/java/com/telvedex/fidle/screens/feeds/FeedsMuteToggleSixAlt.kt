/*
 * Callback form of a mute switch, where each call overwrites the shared muted state with its
 * argument.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

internal class FeedsMuteToggleSixAlt(
    private val mutedState: MutableState<Boolean>
) : (Boolean) -> Unit
{
    override fun invoke(muted: Boolean)
    {
        mutedState.value = muted
    }
}
