/*
 * Drives a three-stage PIN entry flow, one stage per button press, using Compose state that it
 * shares with the screen holding the input fields. The step counter moves from 0 to 1 to 2 only
 * when the current field holds exactly four characters. At the last stage, the change-dialog and
 * verify flags choose which one of three wallet view-model requests runs. Success and failure are
 * handled by separate listener objects or inline lambdas, which show a toast with the outcome; a
 * plain set also closes the activity with RESULT_OK. Error bodies are parsed on the IO dispatcher,
 * and the resulting message is shown back on the main thread.
 */
package com.telvedex.fidle.activities

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telvedex.fidle.screens.wallet.WalletViewModel
import com.telvedex.fidle.utils.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implements () -> Unit so an instance can be passed straight to a click callback, with each press
 * calling invoke. The step, pin and flag states are read at press time, so text typed after
 * construction is what gets checked and sent. enableBiometricPrompt, phoneLock, lockState,
 * ignoredErrors and biometricState are only forwarded to VerifyPinSuccessHandler.
 */
internal class PinStepClickHandler(
    private val context: Context,
    private val viewModel: WalletViewModel,
    private val step: MutableState<Int>,
    private val oldPin: MutableState<String>,
    private val newPin: MutableState<String>,
    private val confirmPin: MutableState<String>,
    private val showChangePinDialog: State<Boolean>,
    private val activity: SecurityActivity,
    private val scope: CoroutineScope,
    private val verifyPin: State<Boolean>,
    private val enableBiometricPrompt: Boolean,
    private val phoneLock: Boolean,
    private val lockState: Boolean,
    private val ignoredErrors: List<Int>,
    private val biometricState: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Step 0 takes the old pin, step 1 the new pin, any later step confirms and submits.
        when (step.value) {
            // The new pin is checked for emptiness before length, so each case gets its own
            // message. A two-character entry, for example, shows the four-digit message and leaves
            // the step at 1.
            1 -> {
                if (newPin.value.isEmpty()) {
                    Toast.makeText(context, "Please enter pin", Toast.LENGTH_SHORT).show()
                } else if (newPin.value.count() != 4) {
                    Toast.makeText(context, "Pin must be 4 digit", Toast.LENGTH_SHORT).show()
                } else step.value = 2
            }
            // The old pin goes through the same empty-then-length checks, and only a
            // four-character value moves the flow to step 1.
            0 -> {
                if (oldPin.value.isEmpty()) {
                    Toast.makeText(context, "Please enter pin", Toast.LENGTH_SHORT).show()
                } else if (oldPin.value.count() != 4) {
                    Toast.makeText(context, "Pin must be 4 digit", Toast.LENGTH_SHORT).show()
                } else step.value = 1
            }
            else -> {
                // No request is sent unless canProceed on the confirm field returns true.
                // Otherwise only the empty and length branches at the end of this block can
                // respond.
                if (confirmPin.canProceed()) {

                    // Request choice has a fixed priority: the change-pin dialog wins over
                    // verification, and setPin runs only when neither flag is set. Each earlier
                    // branch returns, so at most one request is sent per press.
                    if (showChangePinDialog.value) {
                        viewModel.changePin(
                            oldPin.value,
                            newPin.value,
                            confirmPin.value
                        )
                            .addOnSuccessListener(
                                PinResultFinisher(context, activity)
                            )
                            .addOnFailureListener(
                                PinChangeFailureHandler(scope, oldPin, newPin, confirmPin, context)
                            )
                        return
                    }

                    if (verifyPin.value) {
                        // Verification sends only the confirm field, and the old and new pin
                        // values play no part in it.
                        viewModel.verifyPin(confirmPin.value)
                            .addOnSuccessListener(
                                PinSuccessHandler(
                                    context,
                                    enableBiometricPrompt,
                                    scope,
                                    phoneLock,
                                    activity,
                                    lockState,
                                    confirmPin,
                                    ignoredErrors,
                                    biometricState,
                                )
                            )
                            .addOnFailureListener { ex ->
                                Timber.d("confirmPin = \"${"*".repeat(confirmPin.value.length)}\"")
                                // The log line above masks the pin, so a four-digit entry appears
                                // as four asterisks. Reading the error body is moved onto the IO
                                // dispatcher.
                                scope.launch(Dispatchers.IO) {
                                    val message: String? =
                                        try {
                                            // The error body is decoded and read as JSON, and each
                                            // entry becomes one "key: value" line. A body mapping
                                            // pin to invalid, for example, yields "pin:
                                            // invalid\n". Any exception while decoding or parsing
                                            // falls back to the exception's own message, which may
                                            // be null.
                                            val errMessage =
                                                ex.response.data.decodeToString()
                                            errMessage.toJson().entries.joinToString(
                                                "",
                                                transform = { (k, v) -> "$k: $v\n" }
                                            )

                                        } catch (e: Exception) {
                                            ex.message
                                        }

                                    Timber.d("pin set failed $message")

                                    // Toasts are shown on the main dispatcher. A null message or a
                                    // status code of -1 shows the no-connection text in place of
                                    // the server message.
                                    withContext(Dispatchers.Main) {
                                        if (message != null && ex.response.statusCode != -1) {
                                            Toast.makeText(
                                                context,
                                                message,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        } else {
                                            Toast.makeText(
                                                context,
                                                "No internet connection",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }


                                }

                            }
                        return
                    }

                    // This request is reached only when neither the change dialog nor verification
                    // is active, and it sends all three pin values.
                    viewModel.setPin(
                        oldPin.value,
                        newPin.value,
                        confirmPin.value
                    ).addOnSuccessListener {
                        Toast.makeText(
                            context,
                            "pin Successful!",
                            Toast.LENGTH_SHORT
                        ).show()
                        // RESULT_OK reports the stored pin to the launching activity before this
                        // screen finishes.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }.addOnFailureListener { ex ->
                        Timber.d(
                            " oldPin = \"${"*".repeat(oldPin.value.length)}\"newPin = \"${"*".repeat(newPin.value.length)}\",\nconfirmPin = \"${"*".repeat(confirmPin.value.length)}\""
                        )
                        // The failure handling matches the verify path: masked values in the log,
                        // error body parsed off the main thread, then a toast with either the
                        // parsed text or the no-connection message.
                        scope.launch(Dispatchers.IO) {
                            val message: String? =
                                try {
                                    val errMessage =
                                        ex.response.data.decodeToString()
                                    errMessage.toJson().entries.joinToString(
                                        "",
                                        transform = { (k, v) -> "$k: $v\n" }
                                    )

                                } catch (e: Exception) {
                                    ex.message
                                }

                            Timber.d("pin set failed $message")

                            withContext(Dispatchers.Main) {
                                if (message != null && ex.response.statusCode != -1) {
                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                                } else {
                                    Toast.makeText(
                                        context,
                                        "No internet connection",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }


                        }

                    }
                } else if (confirmPin.value.isEmpty()) {
                    // These fallback messages run only when canProceed has rejected the confirm
                    // field.
                    Toast.makeText(context, "Please enter pin", Toast.LENGTH_SHORT).show()
                } else if (confirmPin.value.count() != 4) {
                    Toast.makeText(context, "Pin must be 4 digit", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

}
