/*
 * Inverts the shared muted state each time the callback is invoked.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

internal class MutedToggle(private val muted: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        muted.value = !muted.value
    }
}
