/*
 * When invoked, shows the stored error text as a short toast, or does nothing when the error is
 * null.
 */
package com.telvedex.fidle.screens.auth.registration

import android.content.Context
import android.widget.Toast

class ErrorToast(
    private val error: String?,
    private val context: Context
) {
    suspend operator fun invoke() {
        if (error != null) {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
        }
    }
}
