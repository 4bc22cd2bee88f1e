/*
 * When invoked, hides the dialog and then runs onLogin, so the dismissal is requested before login
 * starts.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

class DismissDialogAndLoginAction(
    private val showDialog: MutableState<Boolean>,
    private val onLogin: () -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        showDialog.value = false
        onLogin()
    }
}
