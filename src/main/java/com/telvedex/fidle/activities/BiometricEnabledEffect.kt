/*
 * Registers an observer on the biometric setting, then fixes the first step from the verify-PIN
 * and change-PIN states.
 */
package com.telvedex.fidle.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.asLiveData

// Shows the biometric prompt while biometrics are enabled and the PIN must be verified,
// then picks the starting step of the PIN flow.
internal suspend fun SecurityActivity.biometricEnabledEffect(
    activity: SecurityActivity,
    enableBiometricPrompt: Boolean,
    verifyPin: State<Boolean>,
    biometricsIgnoredErrors: List<Int>,
    biometricState: Boolean,
    phoneLock: Boolean,
    lockState: Boolean,
    showChangePinDialog: State<Boolean>,
    step: MutableState<Int>
) {

    // The observer is tied to the activity lifecycle, so it is removed when the activity is
    // destroyed, and each matching emission while it is active opens a new prompt.
    activity.settings.biometricEnabledFlow.asLiveData().observe(activity) {
        if (it) {
            if (verifyPin.value) {
                if (!enableBiometricPrompt)
                    SecurityActivity.showBiometricPrompt(
                        activity,
                        biometricsIgnoredErrors,
                        enableBiometricPrompt,
                        biometricState,
                        phoneLock,
                        lockState
                    )
            }
        }
    }

    // Set right after registering, without waiting for an emission. Example: no change dialog,
    // verifyPin false and enableBiometricPrompt false give 1; verifyPin true gives 2.
    step.value = when {
        showChangePinDialog.value -> 0
        !verifyPin.value && !enableBiometricPrompt -> 1
        else -> 2
    }
}
