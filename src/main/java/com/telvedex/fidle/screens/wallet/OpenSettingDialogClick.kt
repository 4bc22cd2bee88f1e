/*
 * Click handler that sets the shared flag to true to show the settings dialog. It never sets the
 * flag back to false.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState

private class OpenSettingDialogClick(private val showSettingDialog:MutableState<Boolean>): Function0<Unit> {
    override fun invoke() {
        showSettingDialog.value = true
    }
}
