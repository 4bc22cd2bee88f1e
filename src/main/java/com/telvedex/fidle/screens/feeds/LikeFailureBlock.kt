/*
 * Suspendable failure handler for a like request: it builds a message from the error response body
 * and shows it as a short toast on the main thread.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import android.widget.Toast
import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LikeFailureBlock(
    private val error: FuelError,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var errMsg: String? = ""
        try {
            val json = error.response.data.decodeToString()
            json.toJson().forEach { (k, v) ->
                errMsg += "$k: $v\n"
            }

        } catch (exception: Exception) {
            // If decoding or parsing throws, the error's own message replaces whatever was built
            // so far. That message may be null, and then no toast is shown.
            errMsg = error.message
        }
        Timber.d("like failed $errMsg")

        withContext(Dispatchers.Main) {
            errMsg?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
        }

    }
}
