/*
 * No-argument callback that sets its shared MutableState<Boolean> to false each time it is
 * invoked.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState

private class TokenScreenDismissSettingDialog(private val showSettingDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showSettingDialog.value = false
    }
}
