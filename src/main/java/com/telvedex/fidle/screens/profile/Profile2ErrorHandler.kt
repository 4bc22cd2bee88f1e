/*
 * Handles a failed profile request. It clears the done flag, then builds a readable message from
 * the error response body on an IO coroutine. It logs that message and flags session expiry for
 * status codes 401 through 403. Finally it shows the message as a short toast on the main thread.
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

class Profile2ErrorHandler(
    private val scope: CoroutineScope,
    private val done: MutableState<Boolean>,
    private val expired: MutableState<Boolean>,
    private val context: Context
) : (FuelError) -> Unit {

    override fun invoke(it: FuelError) {
        // This is cleared synchronously, before the coroutine starts, so the loaded state drops at
        // once.
        done.value = false

        scope.launch(Dispatchers.IO) {
            val msg =
                try {
                    // The body is parsed, and the text of every top-level value is joined with no
                    // separator, so two fields give their two values back to back.
                    toJson(
                        it.response.data.decodeToString()
                    )
                        .entries
                        .fold("") { acc, entry ->
                            acc + entry.value
                        }
                } catch (e: Exception) {
                    // Any failure while decoding or parsing falls back to the error's own message,
                    // which may be null.
                    it.message
                }
            Timber.d("open profile failed $msg")

            // 401..403 means the session is no longer valid
            if (it.response.statusCode in 401..403) {
                // A status of 401, 402 or 403 sets the flag; 404 leaves it unchanged.
                expired.value = true
            }

            // The toast is shown from the main thread, hence the switch back from IO.
            withContext(Dispatchers.Main) {
                // A null message produces no toast at all.
                msg?.let { message ->
                    Toast.makeText(
                        context,
                        message,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }
}
