/*
 * Callback that inverts a shared boolean state, so true becomes false and false becomes true.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState

class ToggleLikeExpand(
    private val likeExpand: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        likeExpand.value = !likeExpand.value
    }
}
