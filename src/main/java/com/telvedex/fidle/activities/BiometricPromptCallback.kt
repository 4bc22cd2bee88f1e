/*
 * Handles a BiometricPrompt result for SecurityActivity. Failures and errors that are not ignored
 * show a toast. On success it either saves a biometric or pin-lock setting through
 * walletViewModel, or returns the stored pin from settings.pinFlow. Every success path sets
 * RESULT_OK and finishes the activity.
 */
package com.telvedex.fidle.activities

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.asLiveData

/**
 * This is the callback passed to the BiometricPrompt constructor to handle the device auth result
 */
class BiometricPromptCallback(
    private val biometricsIgnoredErrors: List<Int>,
    private val activity: SecurityActivity,
    private val enableBiometricPrompt: Boolean,
    private val biometricState: Boolean,
    private val phoneLock: Boolean,
    private val lockState: Boolean
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Error codes listed in biometricsIgnoredErrors end silently, with no toast.
        if (errorCode in biometricsIgnoredErrors) return

        Toast.makeText(
            activity,
            errString.toString(),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        Toast.makeText(
            activity,
            "Authentication succeeded!", Toast.LENGTH_LONG
        ).show()

        // enableBiometricPrompt is tested before phoneLock, so when both are true only the
        // biometric setting is written.
        if (enableBiometricPrompt) {
            activity.walletViewModel.setEnableBiometric(biometricState)
            activity.setResult(Activity.RESULT_OK, Intent())
            activity.finish()
        } else if (phoneLock) {
            activity.walletViewModel.setEnablePinLock(lockState)
            activity.setResult(Activity.RESULT_OK, Intent())
            activity.finish()
        }
        else {
            // Collect pin live data
            val data = activity.settings.pinFlow.asLiveData()
            // Each pin emission calls returnPin, which finishes the activity with the pin as the
            // result extra named pin.
            data.observeForever {
                returnPin(pin = it)
            }
        }
    }

    private fun returnPin(pin: String) {
        val intent = Intent()
        intent.putExtra("pin", pin.toString())

        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun onAuthenticationFailed() {
        Toast.makeText(
            activity,
            "Authentication failed", Toast.LENGTH_LONG
        ).show()
    }
}
