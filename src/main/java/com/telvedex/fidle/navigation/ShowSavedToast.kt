/*
 * Single-argument callback that logs a debug line and shows a short confirmation toast; the string
 * argument is ignored.
 */
package com.telvedex.fidle.navigation

import android.content.Context
import android.widget.Toast
import timber.log.Timber

class ShowSavedToast(
    private val context: Context
): Function1<String, Unit> {
    override fun invoke(p1: String) {
        Timber.d("saved")
        Toast.makeText(context, "post saved", Toast.LENGTH_SHORT).show()
    }
}
