/*
 * Function object that, when invoked, hands the current media list to Transformer under
 * "post_list" and then launches a gallery intent asking for multiple selection through the
 * supplied result launcher.
 */
package com.telvedex.fidle.screens.stories

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.BuildConfig
import com.telvedex.fidle.utils.Transformer

class OpenGalleryAction(
    private val launchGallery: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val mediaList: MutableState<List<Uri>>
) : () -> Unit {
    override fun invoke() {
        // Reads mediaList.value at click time, so the stored list is the selection as it stands
        // when the action fires.
        Transformer.put(
            "post_list",
            mediaList.value
        )

        // The intent targets an action string rather than an explicit component class.
        val intent = Intent("com.telvedex.fidle.activities.GalleryActivity").setPackage(BuildConfig.APPLICATION_ID)
        intent.putExtra("trigger", "multiple")
        intent.putExtra("reOpen", true)

        launchGallery.launch(intent)
    }
}
