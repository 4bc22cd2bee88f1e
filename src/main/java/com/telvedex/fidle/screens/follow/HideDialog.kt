/*
 * Closes the dialog by setting its shared visibility state to false.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.runtime.MutableState

class HideDialog(
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
