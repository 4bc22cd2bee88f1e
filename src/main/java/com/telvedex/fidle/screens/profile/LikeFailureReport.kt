/*
 * Shows a failed like request as a short toast, preferring the fields of the response body over
 * the error's own message.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import android.widget.Toast
import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LikeFailureReport(
    private val error: FuelError,
    private val context: Context
) {

    suspend fun report() {
        // Each parsed field becomes a "key: value" line, so a body with fields a and b yields two
        // lines; if decoding or parsing throws, error.message is used instead.
        val errorStr = try {
            val error = error.response.data.decodeToString()
            var str = ""

            for (el in toJson(error)) {
                str += "${el.key}: ${el.value}\n"
            }
            str
        } catch (e: Exception) {
            error.message

        }

        Timber.d("like failed $errorStr")

        // The toast is shown on the main dispatcher because this suspend function may run
        // elsewhere; a null message shows no toast.
        withContext(Dispatchers.Main) {
            errorStr?.also {
                Toast
                    .makeText(
                        context,
                        it,
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }
    }
}
