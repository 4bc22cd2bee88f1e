/*
 * Draws a PIN keypad: a fixed-width white column with three rows for the digits 1 to 9 and a
 * bottom row holding a gray circular card, an icon button and a deep-blue circular card. The
 * composable keeps no state of its own. The step counter and the old, new and confirm PIN strings
 * are MutableState objects owned by the caller, and every button passes those same objects to a
 * top-level handler, so whatever a handler writes is seen by the caller. Only the submit card also
 * receives the context, view model, activity, coroutine scope and lock and biometric values, and
 * it forwards them unchanged.
 */
package com.telvedex.fidle.activities

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.screens.wallet.WalletViewModel
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.utils.SizeUtil
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is needed because the Material Card overload that takes onClick, used twice in the
 * bottom row, is marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SecurityPinContent(
    step: MutableState<Int>,
    oldPin: MutableState<String>,
    newPin: MutableState<String>,
    confirmPin: MutableState<String>,
    context: Context,
    viewModel: WalletViewModel,
    showChangePinDialog: State<Boolean>,
    activity: SecurityActivity,
    scope: CoroutineScope,
    verifyPin: State<Boolean>,
    enableBiometricPrompt: Boolean,
    phoneLock: Boolean,
    lockState: Boolean,
    biometricsIgnoredErrors: List<Int>,
    biometricState: Boolean
) {
    // Padding comes before background in the chain, so the outer 20 dp margin stays unpainted and
    // only the area inside it is white.
    Column(
        modifier = Modifier
            .padding(20.dp)
            .width(SizeUtil().getWidth(278.dp))
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween in a full-width row puts the first key at the left edge, the last at the
        // right edge and the middle key in the centre, so every row lines up in the same three
        // columns.
        Row(
            modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Each iteration's onClick lambda captures its own digit. appendDigit also receives
            // step and all three PIN states, so the choice of which PIN gets the digit is made
            // there, not here.
            listOf(1, 2, 3).forEach { digit ->
                IconButton(
                    onClick = PinDigitInput(digit, step, oldPin, newPin, confirmPin),
                    modifier = Modifier.size(50.dp)
                ) {
                    digitContent(digit = digit)
                }
            }
        }
        Row(
            modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            listOf(4, 5, 6).forEach { digit ->
                IconButton(
                    onClick = PinDigitInput(digit, step, oldPin, newPin, confirmPin),
                    modifier = Modifier.size(50.dp)
                ) {
                    digitContent(digit = digit)
                }
            }
        }
        Row(
            modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            listOf(7, 8, 9).forEach { digit ->
                IconButton(
                    onClick = PinDigitInput(digit, step, oldPin, newPin, confirmPin),
                    modifier = Modifier.size(50.dp)
                ) {
                    digitContent(digit = digit)
                }
            }
        }

        // Bottom row: clear, backspace and confirm
        Row(
            modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ){
            // Unlike the 50 dp icon buttons, this card has no size modifier, so its size comes
            // entirely from what clearContent draws.
            Card(
                onClick = PinClearAction(step, oldPin, newPin, confirmPin),
                shape = CircleShape,
                backgroundColor = Color.Gray
            ) {
                clearContent()
            }
            // removeDigit gets the same step and PIN states as appendDigit.
            IconButton(
                onClick = { removeDigit(step, oldPin, newPin, confirmPin) },
                modifier = Modifier.size(50.dp)
            ) {
                backspaceContent()
            }
            // Every dependency of this composable, apart from the PIN states, exists only to be
            // passed through to submitPin here, in the same order as the parameter list.
            Card(
                onClick = {
                    PinStepClickHandler(
                        context,
                        viewModel,
                        step,
                        oldPin,
                        newPin,
                        confirmPin,
                        showChangePinDialog,
                        activity,
                        scope,
                        verifyPin,
                        enableBiometricPrompt,
                        phoneLock,
                        lockState,
                        biometricsIgnoredErrors,
                        biometricState
                    )()
                },
                shape = CircleShape,
                backgroundColor = deepBlue
            ) {
                // confirmContent is the only content call that receives state, so what it draws
                // can depend on the current step.
                PinStepIcon(step)
            }
        }
    }
}
