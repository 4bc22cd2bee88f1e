/*
 * Callback that hides a dialog by clearing its shared visibility flag, then runs the login
 * callback.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState

internal class SearchPostDismissAndLogin(
    private val showDialog: MutableState<Boolean>,
    private val onLogin: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // Cleared first, so the dialog is already hidden when login starts.
        showDialog.value = false
        onLogin()
    }
}
