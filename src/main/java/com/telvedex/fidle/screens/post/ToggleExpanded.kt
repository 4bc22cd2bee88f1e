/*
 * Callback that flips the shared isExpanded flag on each call, for example false to true, then
 * back to false.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState

internal class ToggleExpanded(
    private val isExpanded: MutableState<Boolean>,
) : Function0<Unit> {
    override public fun invoke() {
        isExpanded.value = isExpanded.value.not()
    }
}
