/*
 * Callback that writes each Boolean it receives straight into the shared disabledChecked state
 * holder.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState

internal class DisabledCheckedChange(
    private val disabledChecked: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override public fun invoke(disabledChecked: Boolean) {
        this.disabledChecked.value = disabledChecked
    }
}
