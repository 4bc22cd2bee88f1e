/*
 * Flips the emoji visibility flag on every call, serving as a plain click callback.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState

private class PostEmojiToggle(
    private val visible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        this.visible.value = !this.visible.value
    }
}
