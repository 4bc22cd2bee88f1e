/*
 * Flips the shared reaction-expand boolean state each time this callback runs.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

internal class LikeExpandToggle(private val likeExpand: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        likeExpand.value = !likeExpand.value
    }
}
