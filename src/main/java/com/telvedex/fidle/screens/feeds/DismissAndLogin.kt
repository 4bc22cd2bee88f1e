/*
 * Closes the dialog by clearing its shared flag, then runs the optional login callback if one was
 * given.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

class DismissAndLogin(
    private val showDialog: MutableState<Boolean>,
    private val onLogin: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        onLogin?.invoke()
    }
}
