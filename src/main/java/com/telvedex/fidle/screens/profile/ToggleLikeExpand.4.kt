/*
 * Click action that inverts the shared like-expand state on every call.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

class ToggleLikeExpand(private val likeExpand: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        likeExpand.value = !likeExpand.value
    }
}
