/*
 * Flips the shared Boolean state each time it is invoked, toggling the like expansion.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

internal class LikeExpandToggle(
    private val likeExpand: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        likeExpand.value = !likeExpand.value
    }

}
