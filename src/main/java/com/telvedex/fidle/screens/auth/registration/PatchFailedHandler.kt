/*
 * Builds the callback for a failed Fuel request. It clears the processing flag at once, then on
 * the IO dispatcher turns the error body into text, logs it, and shows it from the main thread.
 */
package com.telvedex.fidle.screens.auth.registration

import android.content.Context

import androidx.compose.runtime.MutableState

import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * The processing flag is reset on the calling thread before any parsing, so progress UI stops even
 * if decoding later fails.
 */
internal fun patchFailedHandler(
    scope: CoroutineScope,
    processing: MutableState<Boolean>,
    context: Context,
): (FuelError) -> Unit = {
    processing.value = false
    scope.launch(Dispatchers.IO) {
        // Join every value of the error body, one per line; fall back to the error message
        var errorString: String? = try {
            val data = it.response.data.decodeToString()
            var result = ""
            // An empty JSON object yields an empty string, not the fallback message.
            for (t in data.toJson().entries) {
                result += "${t.value}\n"
            }
            result
        } catch (e: Exception) {
            // Any exception while decoding or parsing uses the error message instead, which may be
            // null.
            it.message
        }
        Timber.d("patch failed $errorString")

        // Switches back to the main dispatcher before passing the text and Context to
        // showPatchError.
        withContext(Dispatchers.Main) {
            showPatchError(errorString, context)
        }
    }
}
