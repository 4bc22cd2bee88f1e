/*
 * Turns a failed log-out response into readable text, logs it, and shows it as a toast. The toast
 * is shown on the main thread.
 */
package com.telvedex.fidle.screens.settings

import android.content.Context
import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun reportLogOutFailure(error: FuelError, context: Context) {
    // Builds the message from the JSON error body, falling back to the error's own message
    val message = try {
        // Any exception while decoding or parsing the body falls back to error.message, which may
        // be null, and then no toast appears.
        val responseBody = error.response.data.decodeToString()
        val errors = responseBody.toJson()
        var aggregateMessage = ""
        // Each entry adds one line, so an entry with key "detail" and value "expired" adds
        // "detail: expired\n".
        errors.forEach {
            aggregateMessage += "${it.key}: ${it.value}\n"
        }
        aggregateMessage
    } catch (e: Exception) {
        error.message
    }
    Timber.d("log out failed $message")
    // Callers run this on IO, but toasts need the main thread, hence the switch.
    withContext(Dispatchers.Main) {
        showLogOutError(message, context)
    }
    return
}
