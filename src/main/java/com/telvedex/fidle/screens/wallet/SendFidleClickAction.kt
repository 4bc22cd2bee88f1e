/*
 * Send-button handler that acts as a two-step switch driven by the shared state flags.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState

class SendFidleClickAction(
    private val onBack: () -> Unit,
    private val buttonState: MutableState<Boolean>,
    private val progress: MutableState<Boolean>,
    private val success: MutableState<Boolean>,
    private val showDialog2: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Once success is true, the same click calls onBack. Before that, a click disables the
        // button, shows progress and opens the second dialog, which is the opposite of what
        // LaunchSecurityResult sets.
        when(success.value){
            true -> onBack()
            false -> {
                buttonState.value = false
                progress.value = true
                showDialog2.value = true
            }
        }
    }
}
