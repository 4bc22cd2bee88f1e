/*
 * Login failure callback that works like the registration failure one and differs only in its log
 * text. It resets the processing flag and builds a newline-joined message from the values of the
 * error body's JSON on an IO coroutine. It then shows that message on Main; missing text, no
 * response or a status from 500 to 600 shows the generic message instead.
 */
package com.telvedex.fidle.screens.auth.registration

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class LoginFailure(
    private val scope: CoroutineScope,
    private val processingState: MutableState<Boolean>,
    private val context: Context
) : (FuelError) -> Unit {
    override fun invoke(fuelError: FuelError) {
        // Reset before the coroutine launches, so the UI leaves its busy state even if parsing is
        // slow.
        processingState.value = false

        scope.launch(Dispatchers.IO) {
            val error = try {
                // Any exception here, such as a body that is not JSON, falls back to the FuelError
                // message, which may be null.
                val json = fuelError.response.data.decodeToString().toJson()
                var erroString = ""

                json.entries.forEach {
                    erroString = "$erroString${it.value}\n"
                }
                erroString
            } catch (e: Exception) {
                fuelError.message
            }
            Timber.d("login $error")

            withContext(Dispatchers.Main) {
                // Toasts are shown on Main; a null message and a status of -1 both lead to the
                // generic text.
                if (error == null || fuelError.response.statusCode == -1) {
                    Toast.makeText(context, SOMETHING_WRONG_MESSAGE, Toast.LENGTH_SHORT).show()
                } else {
                    // Server errors get a generic message instead of the response body
                    val text = when (fuelError.response.statusCode) {
                        in 500..600 -> SOMETHING_WRONG_MESSAGE
                        else -> error
                    }

                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                    Timber.e(error)
                }
            }
        }
    }
}
