/*
 * Shows the like error as a short toast, and shows nothing when the message is null.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import android.widget.Toast

internal class ShowLikeErrorToast(private val error: String?, private val context: Context) {
    fun invoke() {
        if (error != null) Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
    }
}
