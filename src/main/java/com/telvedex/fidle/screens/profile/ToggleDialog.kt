/*
 * Inverts the openDialog state on each call, and any composable reading it recomposes.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

internal class ToggleDialog(private val openDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        openDialog.value = !openDialog.value
    }
}
