/*
 * Builds a readable message from a failed Fuel request, writes it to the debug log, and shows it
 * as a toast.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LikeFailureLog(
    private val failure: FuelError,
    private val context: Context
) {
    suspend fun run() {
        // Turns the JSON error body into "key: value" lines, falling back to the error message
        val body = try {
            val fuelError = failure.response.data
            val jsonResponse = toJson(fuelError.decodeToString())
            var strResponse = ""
            jsonResponse.forEach { (k, v) ->
                strResponse += "$k: $v" + "\n"
            }
            strResponse
        } catch (ignored: Exception) {
            // Any exception while decoding or parsing the body lands here. A null message then
            // means no toast appears.
            failure.message
        }
        Timber.d("like failed $body")
        // Toasts must be shown on the main thread, so this switches there from the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            LikeErrorToast(body, context).show()
        }
    }
}
