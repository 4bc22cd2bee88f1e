/*
 * Hides the block dialog by setting the shared visibility flag it was given to false.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

class DismissBlockDialog(
    private val showBlockDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showBlockDialog.value = false
    }
}
