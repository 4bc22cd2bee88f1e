/*
 * Flips the shared popup flag on each call, opening a closed popup and closing an open one.
 */
package com.telvedex.fidle.navigation

import androidx.compose.runtime.MutableState

internal class PopupToggleAction(
    private val popupState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        popupState.value = !popupState.value
    }
}
