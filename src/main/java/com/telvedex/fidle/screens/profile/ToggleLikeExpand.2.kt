/*
 * Inverts the shared likeExpand state on each call, so two calls restore it.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

internal class ToggleLikeExpand(private val likeExpand: MutableState<Boolean>) : () -> Unit {
    override fun invoke(): Unit = Unit.also { likeExpand.value = !likeExpand.value }
}
