/*
 * When invoked, hides a dialog by setting the shared showDialog state to false.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

class DismissDialogAction(
    private val showDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override operator fun invoke() {
        showDialog.value = false
    }
}
