/*
 * Callback that hides the dialog by setting the shared showDialog flag to false.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

class FeedDismissDialog(private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
