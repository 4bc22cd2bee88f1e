/*
 * Ends the security activity with RESULT_OK after a short success toast, returning no data to its
 * caller.
 */
package com.telvedex.fidle.activities

import android.app.Activity
import android.content.Context
import android.widget.Toast

internal class PinResultFinisher(
    private val context: Context,
    private val activity: SecurityActivity,
) : (String) -> Unit {
    override fun invoke(it: String) {
        Toast.makeText(context, "pin Successful!",
            Toast.LENGTH_SHORT).show()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
