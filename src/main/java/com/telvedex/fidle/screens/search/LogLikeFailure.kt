/*
 * Turns a failed like request into a readable message, logs it and shows it as a short toast.
 */
package com.telvedex.fidle.screens.search

import android.content.Context
import android.widget.Toast

import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

suspend fun logLikeFailure(
    it: FuelError,
    context: Context
) {
    // Parses the response body as JSON and joins each entry as "key: value" on its own line, so an
    // empty object gives an empty string. Any exception, such as a body that is not JSON, falls
    // back to the error's message.
    val message = try {
        it.response.data
            .decodeToString()
            .toJson()
            .let { json ->
                var msg = ""
                json.forEach { kv ->
                    msg += "${kv.key}: ${kv.value.toString()}\n"
                }
                msg
            }
    } catch (e: Exception) {
        it.message
    }
    Timber.d("like failed $message")
    // A toast must be shown on the main thread. If the fallback message is null, no toast is
    // shown.
    withContext(Dispatchers.Main) {
        message?.let { msg ->
            Toast.makeText(
                context,
                msg,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
