/*
 * Closes the dialog by clearing its shared visibility state first, then runs the login callback.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.runtime.MutableState

class HideDialogAndLogin(
    private val showDialog: MutableState<Boolean>,
    private val onLogin: () -> Unit
): () -> Unit {
    override fun invoke() {
        showDialog.value = false
        onLogin.invoke()
    }
}
