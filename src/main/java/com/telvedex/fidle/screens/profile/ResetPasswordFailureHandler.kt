/*
 * Handles a failed password-change request by clearing the progress flag at once, then, on an IO
 * coroutine, turning the error body into a readable message, logging it, and showing it as a toast
 * back on the main thread.
 */
package com.telvedex.fidle.screens.profile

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

class ResetPasswordFailureHandler(
    private val progress: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context
) : (FuelError) -> Unit {
    override fun invoke(error: FuelError) {
        progress.value = false
        scope.launch(Dispatchers.IO) {
            // One "key: value" line per field of the JSON error body, else the error's own message
            val message = try {
                // A JSON object body with fields a and b becomes two lines, "a: …" then "b: …",
                // each ending in a newline; a body that fails to decode or parse falls to the
                // catch.
                error.response.data.decodeToString().toJson()
                    .entries.fold("") { acc, entry ->
                        acc + "${entry.key}: ${entry.value}\n"
                    }
            } catch (e: Exception) {
                error.message
            }
            Timber.d("change password failed $message")
            // Toasts are shown on the main thread, so the message is posted back there.
            withContext(Dispatchers.Main) {
                message?.let {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
}
