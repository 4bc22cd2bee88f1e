/*
 * Callback that hides the shared dialog and then runs onStart.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

class FeedDismissDialogAndStart(
    private val showDialog: MutableState<Boolean>,
    private val onStart: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before onStart runs, so onStart reads showDialog as false.
        showDialog.value = false
        onStart()
    }
}
