/*
 * Each call flips the shared likeExpand flag, so anything reading it sees the new value.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

class ToggleLikeExpand(private val likeExpand: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        likeExpand.value = !likeExpand.value
    }
}
