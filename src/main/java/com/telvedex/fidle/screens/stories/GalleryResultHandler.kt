/*
 * Callback taking an ActivityResult; its body runs only when the result code equals
 * Activity.RESULT_OK.
 */
package com.telvedex.fidle.screens.stories

import android.app.Activity
import androidx.activity.result.ActivityResult

object GalleryResultHandler : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data
        }
    }
}
