/*
 * Flips the block-dialog flag and always closes the menu, so one tap both toggles the dialog and
 * dismisses the popup.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

internal class ToggleBlockDialogAction(
    private val showBlockDialog: MutableState<Boolean>,
    private val showMenu: MutableState<Boolean>
) :
    () -> Unit {

    override fun invoke() {
        showBlockDialog.value = !showBlockDialog.value
        showMenu.value = false
    }
}
