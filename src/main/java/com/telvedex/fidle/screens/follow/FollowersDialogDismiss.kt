/*
 * Closes the shared dialog by setting showDialog to false and does nothing else.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.runtime.MutableState

internal class FollowersDialogDismiss(
    val showDialog: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
showDialog.value = false }
}
