/*
 * Result callback that marks the transfer as done: it sets success, re-enables the button and
 * hides progress, and it ignores the SendFidle value passed in.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState

import com.telvedex.fidle.data.dataModels.SendFidle

class LaunchSecurityResult(
    private val buttonState: MutableState<Boolean>,
    private val progress: MutableState<Boolean>,
    private val success: MutableState<Boolean>
) : (SendFidle) -> Unit {
    override fun invoke(it: SendFidle) {
        success.value = true
        buttonState.value = true
        progress.value = false
    }
}
