/*
 * Writes the muted flag it receives into shared Compose state, recomposing its readers.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

internal class FeedsMuteToggle(
    private val mutedState: MutableState<Boolean>
) : (Boolean) -> Unit
{
    override fun invoke(muted: Boolean)
    {
        mutedState.value = muted
    }
}
