/*
 * Turns a failed like request into a readable message and shows it as a toast. The response body
 * is decoded and parsed as JSON, and each entry becomes a "key: value" line. If any of that
 * throws, the error's own message is used instead.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class LikeFailureLogger(
    private val error: FuelError,
    private val context: Context
) : suspend () -> Unit {
    override suspend fun invoke() {
        val errorMessage = try {
            val result = error.response.data.decodeToString().toJson()
            var stringValue = ""
            // For example, entries a=1 and b=2 give "a: 1\nb: 2\n".
            result.entries.forEach {
                stringValue += "${it.key}: ${it.value}" + "\n"
            }
            stringValue
        } catch (e: Exception) {
            error.message
        }
        Timber.d("like failed $errorMessage")
        // The toast is shown on the main thread because the caller runs this on the IO dispatcher.
        withContext(Dispatchers.Main) {
            ShowLikeErrorToast(errorMessage, context).invoke()
        }
    }

}
