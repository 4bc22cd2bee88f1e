/*
 * The pieces SecurityActivity and its keypad call: the kind of check shown (AuthType), the states
 * the activity derives from the action it was opened for (kept in WalletViewModel.selectedWallet):
 * verify a PIN or change it, whether the app bar shows its back arrow, and the body
 * (PintCodeParent): a heading for the step, the four PIN boxes of that step and the keypad, plus a
 * fingerprint button where biometrics are on. Also the keypad's clear and backspace keys, the
 * confirm check and the biometric prompt the PIN success handler raises.
 */
package com.telvedex.fidle.activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose

/** The check a SecurityActivity screen offers: the PIN pad alone, or with the fingerprint too. */
enum class AuthType { PIN, BIOMETRICS }

/** True while the action asks for a PIN to be verified (VerifyPinAction). */
@Composable
internal fun verifyPinStateEffect(selectedWallet: LiveData<String>): State<Boolean> {
    val action = selectedWallet.observeAsState(selectedWallet.value ?: "")
    return remember { derivedStateOf { VerifyPinAction(action.value)() } }
}

/** True while the action asks for the PIN to be changed (ChangePinAction). */
@Composable
internal fun changePinStateEffect(selectedWallet: LiveData<String>): State<Boolean> {
    val action = selectedWallet.observeAsState(selectedWallet.value ?: "")
    return remember { derivedStateOf { ChangePinAction(action.value)() } }
}

/**
 * The app bar's back arrow shows in every flow: pinBackAction steps back or cancels, and a cancel
 * reaches the caller as RESULT_CANCELED.
 */
@Composable
internal fun shouldShowPInBackActionEffect(
    selectedWallet: LiveData<String>,
    enableBiometricPrompt: Boolean,
    activity: SecurityActivity,
    verifyPin: Boolean
): State<Boolean> = remember { mutableStateOf(true) }

/**
 * The PIN screen's body for the activity's step: 0 the old PIN, 1 the new PIN, 2 the PIN to
 * confirm or verify. lockState is the phone-lock action; the switch it sets is the intent's
 * "pinLock".
 */
@Composable
internal fun PintCodeParent(
    activity: SecurityActivity,
    step: MutableState<Int>,
    authType: AuthType,
    action: String,
    enableBiometricPrompt: Boolean,
    verifyPin: Boolean,
    biometricsIgnoredErrors: List<Int>,
    biometricState: Boolean,
    lockState: Boolean,
    showChangePinDialog: State<Boolean>,
) {
    val oldPin = remember { mutableStateOf("") }
    val newPin = remember { mutableStateOf("") }
    val confirmPin = remember { mutableStateOf("") }
    val verifyPinState = remember { mutableStateOf(verifyPin) }
    verifyPinState.value = verifyPin
    val pinLock = activity.intent.extras?.get("pinLock").toString().toBoolean()
    val biometricsOn = activity.settings.biometricEnabledFlow.collectAsState(false).value
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        TextCompose(
            text = when {
                step.value == 0 -> "Enter your old PIN"
                step.value == 1 -> "Enter a new PIN"
                verifyPin -> "Enter your PIN"
                else -> "Confirm your PIN"
            },
            fontWeight = FontWeight.SemiBold,
            fontSize = 18,
            textAlign = TextAlign.Center
        )
        PinRow(
            when (step.value) {
                0 -> oldPin
                1 -> newPin
                else -> confirmPin
            }
        )
        SecurityPinContent(
            step, oldPin, newPin, confirmPin, LocalContext.current, activity.walletViewModel, showChangePinDialog,
            activity, rememberCoroutineScope(), verifyPinState, enableBiometricPrompt, lockState, pinLock,
            biometricsIgnoredErrors, biometricState
        )
        if (authType == AuthType.BIOMETRICS && biometricsOn && verifyPin) {
            IconButton(onClick = {
                SecurityActivity.showBiometricPrompt(activity, biometricsIgnoredErrors, enableBiometricPrompt, biometricState, lockState, pinLock)
            }) {
                Icon(painterResource(R.drawable.ic_baseline_fingerprint_24), contentDescription = "fingerprint", Modifier.size(40.dp))
            }
        }
    }
}

/** The clear key's cross. */
@Composable
internal fun clearContent() {
    Icon(Icons.Filled.Close, contentDescription = "clear", Modifier.padding(10.dp).size(35.dp), tint = Color.White)
}

/** Takes the last digit off the PIN of the current step. */
internal fun removeDigit(step: MutableState<Int>, oldPin: MutableState<String>, newPin: MutableState<String>, confirmPin: MutableState<String>) {
    val pin = when (step.value) {
        0 -> oldPin
        1 -> newPin
        else -> confirmPin
    }
    pin.value = pin.value.dropLast(1)
}

@Composable
internal fun backspaceContent() {
    Icon(Icons.Filled.Backspace, contentDescription = "backspace")
}

/** A PIN to send holds four characters. */
internal fun MutableState<String>.canProceed(): Boolean = value.length == 4

/** The prompt PinSuccessHandler raises to turn biometrics on once the PIN is verified. */
internal fun SecurityActivity.onCreateShowBiometricPrompt(
    biometricsIgnoredErrors: List<Int>,
    enableBiometricPrompt: Boolean,
    biometricState: Boolean,
    phoneLock: Boolean,
    lockState: Boolean
) = SecurityActivity.showBiometricPrompt(this, biometricsIgnoredErrors, enableBiometricPrompt, biometricState, phoneLock, lockState)
