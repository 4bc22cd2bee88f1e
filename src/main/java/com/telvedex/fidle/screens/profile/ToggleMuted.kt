/*
 * Inverts the muted state on each call, alternating between true and false.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

internal class ToggleMuted(private val muted: MutableState<Boolean>) : () -> Unit {
    override fun invoke(): Unit = Unit.also { muted.value = !muted.value }
}
