/*
 * Callback that hides a dialog by setting its shared visibility flag to false.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState

internal class SearchPostDismiss(private val showDialog: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke() {
        showDialog.value = false
    }
}
