/*
 * Builds a readable message from a failed request's response body and hands it to LoginErrorToast
 * on the main thread. The body is decoded as JSON, and each top-level value is appended with a
 * trailing newline; any exception falls back to the error's own message.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LoginErrorLogger(
    private val fuelError: FuelError,
    private val context: Context
) {
    suspend fun log() {
        val errorJson: String? = try {
            val jErr = fuelError.response.data.decodeToString().toJson()
            var err = ""
            // For example, a body with two entries yields two lines, one per value, in entry
            // order.
            jErr.entries.forEach {
                err = "$err${it.value}\n"
            }
            err

        } catch (e: Exception) {
            fuelError.message
        }

        Timber.d("login failed $errorJson")
        // log() is launched on the IO dispatcher by BlockUserFailure, but the toast must be shown
        // on the main thread.
        withContext(Dispatchers.Main) {
            LoginErrorToast(
                errorMessage = errorJson,
                fuelError = fuelError,
                context = context
            ).show()
        }

    }
}
