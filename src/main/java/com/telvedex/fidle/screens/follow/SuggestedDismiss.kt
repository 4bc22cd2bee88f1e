/*
 * Closes the dialog by clearing its shared visibility flag and does nothing else.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.runtime.MutableState

class SuggestedDismiss(
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }

}
