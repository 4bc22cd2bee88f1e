/*
 * Completes a successful PIN entry along one of three paths chosen by the flags it was built with:
 * save the PIN and show the biometric prompt, store the PIN lock setting and close, or close while
 * returning the confirmed PIN.
 */
package com.telvedex.fidle.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PinSuccessHandler(
    private val context: Context,
    private val enableBiometricPrompt: Boolean,
    private val scope: CoroutineScope,
    private val phoneLock: Boolean,
    private val activity: SecurityActivity,
    private val lockState: Boolean,
    private val confirmPinState: MutableState<String>,
    private val biometricsIgnoredErrors: List<Int>,
    private val biometricState: Boolean,
) : (String) -> Unit {
    override fun invoke(it: String) {
        Toast.makeText(context, "pin Successful!",
            Toast.LENGTH_SHORT).show()
        if (enableBiometricPrompt) {
            // The PIN is saved on the IO dispatcher while the prompt is shown straight away,
            // without waiting for the save to finish.
            scope.launch(Dispatchers.IO) {
                activity.settings.setPin(confirmPinState.value)
            }
            activity.onCreateShowBiometricPrompt(
                biometricsIgnoredErrors,
                enableBiometricPrompt,
                biometricState,
                phoneLock,
                lockState
            )
        }  else if (phoneLock) {
            activity.walletViewModel.setEnablePinLock(lockState)
            activity.setResult(Activity.RESULT_OK, Intent())
            activity.finish()
        } else {
            // Only this path hands the confirmed PIN back to the caller, in the "pin" extra.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("pin", confirmPinState.value))
            activity.finish()
        }
    }
}
