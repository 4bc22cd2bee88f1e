/*
 * Flips a Compose boolean state on each call; two calls restore the original value.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

class ToggleDialogAction(private val openDialog: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        openDialog.value = !openDialog.value
    }
}
