/*
 * Flips the shared likeExpandState boolean each time it is invoked as a click handler.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

class FeedLikeExpandToggle(
    private val likeExpandState: MutableState<Boolean>,
): () -> Unit
{
    override fun invoke()
    {
        likeExpandState.value = !likeExpandState.value!!
    }

}
