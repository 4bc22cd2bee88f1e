/*
 * Turns a failed like request into readable text, logs it, then shows it as a toast on the main
 * dispatcher.
 */
package com.telvedex.fidle.screens.search

import android.content.Context
import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun reportLikeFailure(error: FuelError, context: Context) {
  // One "key: value" line per field of the JSON error body, or the plain message if it can't be read
  val errorString = try {
    // A body of {"a":1,"b":2} folds to "a: 1\nb: 2\n", and an empty object gives an empty string.
    error.response.data.decodeToString().toJson().entries.fold("") { acc, item ->
      "$acc${item.key}: ${item.value}\n"
    }
  } catch (e: Exception) {
    // This message may be null, and then no toast appears.
    error.message
  }
  Timber.d("like failed $errorString")
  // The toast is shown on the main dispatcher because this suspend function may be running on
  // another thread.
  withContext(Dispatchers.Main) {
    showLikeFailureToast(errorString, context)
  }
}
