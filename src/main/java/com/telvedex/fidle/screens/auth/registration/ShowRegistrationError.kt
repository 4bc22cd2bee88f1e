/*
 * Picks the Toast text for a failed registration from the parsed message and the HTTP status.
 */
package com.telvedex.fidle.screens.auth.registration

import android.content.Context
import android.widget.Toast
import com.github.kittinunf.fuel.core.FuelError
import timber.log.Timber

/**
 * User-facing error UI for registration: shows the generic "Sorry…" text when there is no message,
 * no response (-1) or an HTTP 5xx status, and otherwise the parsed server message.
 */
internal fun showRegistrationError(context: Context, error: String?, fuelError: FuelError) {
    // Status 503 shows the generic text while 422 shows the parsed message. An empty but non-null
    // message still takes this branch.
    if (error != null && fuelError.response.statusCode != -1) {
        val errorn = when (fuelError.response.statusCode) {
            in 500..600 -> "Sorry something went wrong"
            else -> error
        }
        Toast.makeText(context, errorn, Toast.LENGTH_SHORT).show()
        // Only this branch logs, and it logs the parsed message even when the generic text was
        // shown.
        Timber.e(error)
    } else {
        Toast.makeText(context, "Sorry something went wrong", Toast.LENGTH_SHORT).show()
    }

}
