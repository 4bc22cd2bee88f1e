/*
 * Turns a failed registration response into one message string and passes it to
 * showRegistrationError.
 */
package com.telvedex.fidle.screens.auth.registration

import android.content.Context
import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Extracts a human-readable message from a failed registration [FuelError] and shows feedback on the main
 * dispatcher. The values of the JSON response body are concatenated; if parsing fails the error message is used.
 */
internal suspend fun reportRegistrationFailure(fuelError: FuelError, context: Context) {
    val error = try {
        val responseAsString = fuelError.response.data.decodeToString()
        var errorString = ""
        val json = responseAsString.toJson()
        // For a body like {"email":X,"username":Y}, this appends X's and Y's toString, each
        // followed by a newline. An empty object yields an empty string, not null.
        json.entries.forEach { errorString += it.value.toString() + "\n" }
        errorString
    } catch (e: Exception) {
        fuelError.message
    }
    Timber.d("registration failed $error")
    // The Toast must be shown from the main dispatcher because RegistrationFailureHandler runs
    // this on the IO dispatcher.
    withContext(Dispatchers.Main) {
        showRegistrationError(error = error, fuelError = fuelError, context = context)
    }
}
