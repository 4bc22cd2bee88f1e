/*
 * Shows a short Toast with the given message, and does nothing when the message is null.
 */
package com.telvedex.fidle.screens.wallet

import android.content.Context
import android.widget.Toast

internal suspend fun showErrorToast(
    e: String?,
    context: Context,
){
    if (e != null) {
        Toast.makeText(context,e, Toast.LENGTH_SHORT).show()
    }
}
