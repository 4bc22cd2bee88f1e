/*
 * Hides the dialog by setting the shared showDialog to false, and only after that calls onLogin.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.runtime.MutableState

internal class FollowersLoginConfirm(
    val showDialog: MutableState<Boolean>,
    val onLogin: Function0<Unit>
): Function0<Unit> {
    override fun invoke() {
showDialog.value = false
        onLogin() }
}
