/*
 * Records an error by writing its text and a dialog-visible flag into two caller-owned Compose
 * states.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.runtime.MutableState

internal class FeedsErrorStateSix(
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>
) : (String, Boolean) -> Unit {
    override fun invoke(error: String, visible: Boolean) {
        message.value = error
        showDialog.value = visible
    }
}
