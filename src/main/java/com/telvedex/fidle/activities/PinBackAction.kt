/*
 * Builds the back handler, which either steps the shared PIN flow back by one or cancels and
 * closes the activity, depending on the step when it is tapped.
 */
package com.telvedex.fidle.activities

import android.app.Activity.RESULT_CANCELED
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun pinBackAction(
    activity: SecurityActivity,
    enableBiometricPrompt: Boolean,
    phoneLock: Boolean,
    step: MutableState<Int>,
    showChangePinDialog: State<Boolean>,
    verifyPin: State<Boolean>
): () -> Unit = {
    when (step.value) {
        0 -> {
            activity.setResult(RESULT_CANCELED)
            activity.finish()
        }
        1 -> {
            if (showChangePinDialog.value)
                // Goes from 1 to 0 only while the change-PIN dialog is shown.
                step.value--
            else {
                activity.setResult(RESULT_CANCELED)
                activity.finish()
            }
        }
        else -> {
            // At step 2, a verify, enable or lock flow closes the activity; otherwise the step
            // drops, for example from 2 to 1.
            if (verifyPin.value || enableBiometricPrompt || phoneLock) {
                activity.setResult(RESULT_CANCELED)
                activity.finish()
            } else step.value--
        }
    }
}
