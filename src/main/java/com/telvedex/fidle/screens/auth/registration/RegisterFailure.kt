/*
 * Registration failure callback that turns a Fuel error into a toast. It clears the processing
 * flag at once. Then, on an IO coroutine, it joins the values of the error body's JSON into text,
 * falling back to the error's own message if parsing fails. Finally it switches to Main to show
 * either that text or a generic message.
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

const val SOMETHING_WRONG_MESSAGE = "Sorry something went wrong"

class RegisterFailure(
    private val scope: CoroutineScope,
    private val processingState: MutableState<Boolean>,
    private val context: Context
) : (FuelError) -> Unit {
    override fun invoke(fuelError: FuelError) {
        // Cleared synchronously, so the form stops showing progress before the background parsing
        // starts.
        processingState.value = false

        scope.launch(Dispatchers.IO) {
            val error = try {
                // Each value becomes one line, so {"email":"taken","name":"empty"} yields
                // "taken\nempty\n"; the keys are dropped.
                val json = fuelError.response.data.decodeToString().toJson()
                var erroString = ""

                json.entries.forEach {
                    erroString = "$erroString${it.value}\n"
                }
                erroString
            } catch (e: Exception) {
                fuelError.message
            }
            Timber.d("registration failed $error")

            withContext(Dispatchers.Main) {
                // Status -1 means no HTTP response arrived, so there is no body text worth showing
                // and the generic message is used.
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
