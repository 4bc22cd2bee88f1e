/*
 * Shows a short toast for a failed request. The server message is used when one was extracted and
 * a status code exists; statuses 500 to 600 get a generic apology instead; anything else gets a
 * connectivity hint.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import android.widget.Toast
import com.github.kittinunf.fuel.core.FuelError
import timber.log.Timber

class LoginErrorToast(
    private val errorMessage: String?,
    private val fuelError: FuelError,
    private val context: Context
) {
    fun show() {
        // A null message or a status code of -1 both lead to the connectivity toast.
        if (errorMessage != null && fuelError.response.statusCode != -1) {
            val err = if (fuelError.response.statusCode in 500..600) {
                "Sorry something went wrong"
            } else {
                errorMessage
            }

            Toast.makeText(
                context,
                err,
                Toast.LENGTH_SHORT
            ).show()
            // Logs the extracted message even when the generic text was displayed.
            Timber.e(errorMessage)
        } else {
            Toast.makeText(
                context,
                "Sorry something went wrong, check your internet",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
