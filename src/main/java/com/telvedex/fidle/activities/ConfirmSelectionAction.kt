/*
 * Stores the whole URI list in Transformer under post_list, returns the first URI as a string
 * extra with RESULT_OK, then finishes the activity.
 */
package com.telvedex.fidle.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.utils.Transformer

class ConfirmSelectionAction(
    private val mediaUri: MutableState<List<Uri>>,
    private val activity: GalleryActivity,
) {
    operator fun invoke() {
        Transformer.put("post_list", mediaUri.value)
        val returnIntent = Intent()
        // Requires a non-empty selection, because first() throws NoSuchElementException on an
        // empty list.
        returnIntent.putExtra("post_list", mediaUri.value.first().toString())
        activity.setResult(Activity.RESULT_OK, returnIntent)
        activity.finish()
    }
}
