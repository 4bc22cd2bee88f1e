/*
 * Closes the dialog by clearing its shared visibility flag, then runs the login callback.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.runtime.MutableState

class SuggestedLoginDismiss(
    private val showDialog: MutableState<Boolean>,
    private val onLogin: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        onLogin()
    }

}
