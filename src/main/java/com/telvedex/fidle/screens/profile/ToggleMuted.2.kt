/*
 * Inverts the shared muted state each time it is invoked.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

class ToggleMuted(
    private val muted: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        muted.value = !muted.value
    }
}
