/*
 * Closes a Compose dialog by setting its shared visibility flag to false when invoked.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

class DismissDialog(private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
