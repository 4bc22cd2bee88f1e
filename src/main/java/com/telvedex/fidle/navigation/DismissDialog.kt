/*
 * Click callback that closes a dialog by setting its shared flag false.
 */
package com.telvedex.fidle.navigation

import androidx.compose.runtime.MutableState

class DismissDialog(private val showDialog: MutableState<Boolean>):()->Unit {
    override fun invoke() {
        showDialog.value=false
    }
}
