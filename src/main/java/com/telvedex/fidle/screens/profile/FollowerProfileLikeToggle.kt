/*
 * Flips the shared like-expand flag each time it is invoked, opening or closing it.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

internal class FollowerProfileLikeToggle(
    private val likeExpand: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        likeExpand.value = !likeExpand.value
    }
}
