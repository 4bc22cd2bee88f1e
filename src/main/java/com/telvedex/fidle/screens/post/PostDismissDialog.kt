/*
 * Callback that closes a dialog by setting the shared visibility flag to false.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState

class PostDismissDialog(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
