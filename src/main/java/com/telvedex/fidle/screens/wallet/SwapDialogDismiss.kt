/*
 * A dismiss handler that hides the dialog only while success is still false.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState

private class SwapDialogDismiss(
    private val success: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Once success is true, dismiss requests leave the dialog showing.
        if (!success.value) showDialog.value = false
    }
}
