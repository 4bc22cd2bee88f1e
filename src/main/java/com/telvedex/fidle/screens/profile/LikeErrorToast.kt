/*
 * Shows a short Android toast with the given error text, and does nothing when the text is null.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import android.widget.Toast

class LikeErrorToast(
    private val error: String?,
    private val context: Context
) {
    fun show() {
        if (error == null) {
            return
        }
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
    }
}
