/*
 * Builds the Compose screen used to set, change or verify a four-character pin, plus two small
 * checks on pin length. The screen keeps the old, new and confirm entries and a step counter (0, 1
 * or 2) in remembered state, and passes the same holders to the helper functions it calls. The
 * step picks the heading, the prompt text and which single input field is shown. A one-time launch
 * effect and the back, fingerprint and card handlers get the activity, the biometric and lock
 * flags and the step counter.
 */
package com.telvedex.fidle.activities

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.screens.settings.SettingsViewModel
import com.telvedex.fidle.screens.wallet.WalletViewModel
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textColor

// A pin is valid only when every given entry has exactly four characters.
internal fun inputIsValid(vararg pins: String): Boolean {
    // With no arguments the loop never runs and the result is true. The check counts characters,
    // not digits, so "abcd" passes and "123" fails.
    for (pin in pins) {
        if (pin.length != 4) {
            return false
        }
    }
    return true
}

/**
 * Only the confirm entry is checked: "1234" gives true and "12345" gives false, whatever the old
 * and new entries hold.
 */
internal fun canProceed(confirmPin: MutableState<String>): Boolean {
    return inputIsValid(confirmPin.value)
}

@Composable
internal fun SecurityActivityContent(
    action: String,
    enableBiometricPrompt: Boolean,
    activity: SecurityActivity,
    biometricsIgnoredErrors: List<Int>,
    biometricState: Boolean,
    phoneLock: Boolean,
    lockState: Boolean
) {
    // Both view models come from Hilt, scoped to the host that holds this composable, and are not
    // created here per call.
    val walletModel: WalletViewModel = hiltViewModel()
    val settingsModel: SettingsViewModel = hiltViewModel()

    val context = LocalContext.current
    // The action is a plain parameter, not a State, and remember has no key. So both flags keep
    // the value from the first composition, even if a later call passes a different action.
    val isChangePin by remember { derivedStateOf { changePinCheck(action) } }
    val isVerifyPin by remember { derivedStateOf { verifyPinCheck(action) } }
    val coroutineScope = rememberCoroutineScope()
    val oldPin = remember { mutableStateOf("") }
    val newPin = remember { mutableStateOf("") }
    val confirmPin = remember { mutableStateOf("") }
    // Step 0 is the old pin, 1 the new pin and 2 the confirm or verify entry. The headings and
    // AnimatedVisibility blocks below read this one counter, so at most one input field is visible
    // at a time.
    val pinStep = remember { mutableStateOf(0) }
    // Until the LiveData emits, the initial false hides the fingerprint icon.
    val biometricActive = settingsModel.biometricEnable.observeAsState(false).value

    // The Unit key runs this once, when the screen enters composition, not on recomposition. It
    // passes the pinStep holder itself, so any change the effect makes to it reaches the UI.
    LaunchedEffect(Unit) {
        pinEffect(
            activity,
            enableBiometricPrompt,
            isVerifyPin,
            biometricsIgnoredErrors,
            biometricState,
            phoneLock,
            lockState,
            isChangePin,
            pinStep
        )
    }
    Column(
        modifier = Modifier.background(Color.White).fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .padding(5.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Change mode wins over verify mode when choosing the title, and "Set Pin" is the
                // fallback.
                TextCompose(
                    text = if (isChangePin) "Change Pin" else if (isVerifyPin) "Verify Pin" else "Set Pin",
                    Modifier
                        .align(
                            Alignment.Center
                        )
                        .wrapContentSize(),
                    textColor, FontWeight.Bold, 20, TextAlign.Center
                )
                // The button and the centred title share one Box, so the button sits over the
                // title's start edge rather than pushing it aside.
                IconButton(
                    onClick = {
                        onBackClick(
                            activity,
                            enableBiometricPrompt,
                            phoneLock,
                            pinStep,
                            isChangePin,
                            isVerifyPin
                        )
                    },
                    modifier = Modifier.align(Alignment.CenterStart)
                ) { backIconContent() }
            }
        }
        Column(
            modifier = Modifier.padding(top = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Any step other than 0 or 1 uses the else branch. In that branch verify mode
                    // asks for the pin and the other modes ask to confirm the new pin.
                    TextCompose(
                        text = when (pinStep.value) {
                            0 -> "Please confirm your old pin"
                            1 -> "please enter new pin"
                            else -> if (isVerifyPin) "Enter pin to continue" else "Please confirm your new pin"
                        },
                        modifier = Modifier.fillMaxWidth(),
                        textColor, FontWeight.Normal, 16, TextAlign.Center
                    )
                }
            }

            Spacer(modifier = Modifier.height(10.dp))
            // Outside change mode no old pin field exists, so at step 0 only the prompt text
            // "Please confirm your old pin" is shown.
            if (isChangePin) {
                AnimatedVisibility(visible = pinStep.value == 0) {
                    oldPinInput(oldPin)
                }
            }
            AnimatedVisibility(visible = pinStep.value == 1) {
                newPinInput(newPin)
            }

            // The same confirm field serves both the verify entry and the confirmation of a new
            // pin. Only the heading text tells them apart.
            AnimatedVisibility(visible = pinStep.value == 2) {
                confirmPinInput(confirmPin)
            }

            // The icon is drawn only while the observed biometric setting is true. It is the only
            // way this screen calls fingerprintClick.
            if (biometricActive)
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_fingerprint_24),
                    contentDescription = "fingerprint",
                    modifier = Modifier
                        .clickable {
                            // The handler gets the same biometric and lock flags as the launch
                            // effect, but it does not get pinStep.
                            fingerprintClick(
                                activity,
                                biometricsIgnoredErrors,
                                enableBiometricPrompt,
                                biometricState,
                                phoneLock,
                                lockState
                            )
                        }
                        .padding(30.dp)
                        .size(60.dp), tint = deepBlue
                )

        }

        // With the outer SpaceBetween arrangement, this card is pushed to the bottom of the
        // screen. Only its top corners are rounded, so it looks like a bottom sheet.
        Card(
            modifier = Modifier
                .padding(top = 30.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            ),
            elevation = 10.dp
        ) {
            // The card content gets the same MutableState holders that the fields above read. Any
            // value it writes into pinStep or the pin entries changes the visible field and the
            // headings at once.
            pinCardContent(
                pinStep,
                oldPin,
                newPin,
                confirmPin,
                context,
                walletModel,
                isChangePin,
                activity,
                coroutineScope,
                isVerifyPin,
                enableBiometricPrompt,
                phoneLock,
                lockState,
                biometricsIgnoredErrors,
                biometricState
            )
        }
    }
}
