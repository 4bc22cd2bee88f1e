/*
 * Turns a failed swap's network error into a toast message. The response body is decoded and
 * parsed, and each entry becomes a "key: value" line. If anything in that path throws, the error's
 * own message is used instead. Both paths log the text and show the toast on the main thread.
 */
package com.telvedex.fidle.screens.wallet

import android.content.Context
import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SwapSecurityFailure(
    error: FuelError,
    private val context: Context
) {
    private val error = error
    suspend fun run() {
        // A body with two entries, say a and b, yields "a: 1\nb: 2\n", ending with a newline.
        val data = try {
            val content = error.response.data.decodeToString()
            val json = content
                .toJson()
            var errorMsg = ""
            json.forEach {
                val (key, value) = it
                errorMsg += "${key}: $value\n"
            }
            errorMsg
        } catch(e: Exception) {
            val errorMsg = error.message
            Timber.d("swap failed ${errorMsg}")
            // Toasts must be created on the main thread, while run is called from a background
            // dispatcher.
            withContext(Dispatchers.Main) {
                SwapSecurityToast(errorMsg, context).show()
            }
            // Returning here keeps the fallback path from also showing the parsed-data toast
            // below.
            return
        }
        Timber.d("swap failed $data")
        withContext(Dispatchers.Main) {
            SwapSecurityToast(data, context).show()
        }
    }
}
