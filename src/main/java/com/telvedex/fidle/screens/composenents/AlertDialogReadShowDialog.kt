/*
 * Callback object that holds a shared Boolean dialog state handed in by the caller.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.runtime.MutableState

class AlertDialogReadShowDialog(private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Only reads the dialog state; it is left unchanged.
        showDialog.value
    }
}
