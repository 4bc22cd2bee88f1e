/*
 * Runs a PIN and biometric check screen whose mode comes from the launching intent: the "action"
 * extra picks the flow, while "biometricEnabled" and "pinLock" are read as booleans. onCreate
 * turns these into flags, keeps a remembered step counter and two wallet-derived states, then
 * hands them to biometricEnabledEffect (which may raise the system biometric prompt and sets the
 * first step), to pinBackAction (which drives the app bar's back button) and to PintCodeParent
 * (which renders the body). All three read and move the same step counter, so a change made by one
 * is seen by the others on the next recomposition.
 */
package com.telvedex.fidle.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.AppBar
import com.telvedex.fidle.screens.wallet.WalletViewModel
import com.telvedex.fidle.ui.theme.FidleTheme
import com.telvedex.fidle.ui.theme.backgroundColor
import com.telvedex.fidle.utils.Settings
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Extends FragmentActivity because the androidx BiometricPrompt constructor takes a
 * FragmentActivity, and showBiometricPrompt passes this activity to it.
 */
class SecurityActivity : FragmentActivity() {

    /**
     * Koin-injected; biometricEnabledEffect observes its biometricEnabledFlow to decide whether to
     * raise the prompt.
     */
    internal val settings: Settings by inject()
    /**
     * Activity-scoped Koin view model; its selectedWallet feeds the verify-PIN, change-PIN and
     * back-button states built in setContent.
     */
    internal val walletViewModel: WalletViewModel by viewModel()

    companion object {
        // Equals this activity's fully qualified class name.
        const val ACTION_LAUNCH = "com.telvedex.fidle.activities.SecurityActivity"

        // Builds and starts a new prompt on every call. The flags are only forwarded,
        // positionally, to BiometricCallback in the order enableBiometricPrompt, biometricState,
        // phoneLock, lockState.
        internal fun showBiometricPrompt(
            activity: SecurityActivity,
            biometricsIgnoredErrors: List<Int>,
            enableBiometricPrompt: Boolean,
            biometricState: Boolean,
            phoneLock: Boolean,
            lockState: Boolean
        ) {
            // The builder requires a negative button text when device credentials are not allowed,
            // which is the case here.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle("Confirm biometric")
                .setNegativeButtonText("Cancel")
                .build()

            val biometricPrompt =
                BiometricPrompt(
                    activity,
                    BiometricPromptCallback(
                        biometricsIgnoredErrors,
                        activity,
                        enableBiometricPrompt,
                        biometricState,
                        phoneLock,
                        lockState
                    )
                )

            // Returns at once; the outcome arrives later through the callback.
            biometricPrompt.authenticate(promptInfo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Error codes handed to every prompt's callback: the cancel paths plus the
        // no-enrolled-biometrics case.
        val biometricsIgnoredErrors = listOf(
            BiometricPrompt.ERROR_NEGATIVE_BUTTON,
            BiometricPrompt.ERROR_CANCELED,
            BiometricPrompt.ERROR_USER_CANCELED,
            BiometricPrompt.ERROR_NO_BIOMETRICS
        )
        // With no extras, get returns null and toString gives the text "null", so action falls to
        // the else branch below. toBoolean yields true only for "true" in any letter case, so
        // missing flags read as false.
        val action = intent.extras?.get("action").toString()
        val biometricState = intent.extras?.get("biometricEnabled").toString().toBoolean()
        val phoneLock = intent.extras?.get("pinLock").toString().toBoolean()
        // Example: action "phoneLock" gives enableBiometricPrompt false and lockState true;
        // "enableBiometricPrompt" gives the reverse.
        val enableBiometricPrompt = action == "enableBiometricPrompt"
        val lockState = action == "phoneLock"
        walletViewModel.selectedWallet.value = action
        setContent {
            // Shared step of the PIN flow; the effect overwrites this initial 0 once it runs.
            val step = remember {
                mutableStateOf(0)
            }
            // Both states are created before the LaunchedEffect because it reads them to pick the
            // starting step.
            val verifyPin = verifyPinStateEffect(walletViewModel.selectedWallet)
            val showChangePinDialog = changePinStateEffect(walletViewModel.selectedWallet)
            // Keyed on Unit, so it runs once when this content enters composition and not on every
            // recomposition.
            LaunchedEffect(Unit) {
                // Arguments are positional: lockState lands in the effect's phoneLock parameter
                // and phoneLock in its lockState parameter.
                biometricEnabledEffect(
                    this@SecurityActivity, enableBiometricPrompt, verifyPin,
                    biometricsIgnoredErrors, biometricState, lockState, phoneLock,
                    showChangePinDialog, step
                )
            }
            // Here this is the activity, because the setContent lambda has no receiver.
            val shouldShowPinBackAction = shouldShowPInBackActionEffect(
                walletViewModel.selectedWallet, enableBiometricPrompt, this, verifyPin.value
            )
            // Rebuilt on each recomposition, but the lambda reads step and the states only when
            // tapped, so it always acts on the current step.
            val backAction = pinBackAction(
                this,
                enableBiometricPrompt,
                lockState,
                step,
                showChangePinDialog,
                verifyPin
            )
            FidleTheme {
                Scaffold(topBar = {
                    AppBar(title = stringResource(id = R.string.enter_pin),
                        showBackMenu = shouldShowPinBackAction.value,
                        onBackMenuClick = { backAction() })
                }) { innerPadding ->
                    Column(
                        modifier = Modifier
                            .padding(innerPadding)
                            .fillMaxSize()
                            .background(backgroundColor),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        // "phoneLock" and "unlockTxAction" render the PIN variant. Every other
                        // action, including "enableBiometricPrompt" and a missing one, renders the
                        // biometrics variant.
                        when (action) {
                            "phoneLock" -> {
                                PintCodeParent(
                                    this@SecurityActivity,
                                    step,
                                    AuthType.PIN,
                                    action,
                                    enableBiometricPrompt,
                                    verifyPin.value,
                                    biometricsIgnoredErrors,
                                    biometricState,
                                    lockState,
                                    showChangePinDialog,
                                )
                            }
                            "unlockTxAction" -> {
                                PintCodeParent(
                                    this@SecurityActivity,
                                    step,
                                    AuthType.PIN,
                                    action,
                                    enableBiometricPrompt,
                                    verifyPin.value,
                                    biometricsIgnoredErrors,
                                    biometricState,
                                    lockState,
                                    showChangePinDialog,
                                )
                            }
                            else -> PintCodeParent(
                                this@SecurityActivity,
                                step,
                                AuthType.BIOMETRICS,
                                action,
                                enableBiometricPrompt,
                                verifyPin.value,
                                biometricsIgnoredErrors,
                                biometricState,
                                lockState,
                                showChangePinDialog,
                            )
                        }
                    }
                }
            }
        }
    }
}
