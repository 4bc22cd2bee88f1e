/*
 * Closes the block dialog on cancel by setting the shared visibility flag to false, the same
 * effect as DismissBlockDialog.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

class DismissBlockDialogOnCancel(
    private val showBlockDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showBlockDialog.value = false
    }
}
