/*
 * Opens the content picker limited to video MIME types; the chosen Uri, or null, reaches the
 * launcher's callback.
 */
package com.telvedex.fidle.screens.post

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

private class PostPickVideo(
    private val getVideoLauncher: ManagedActivityResultLauncher<String, Uri?>
) : () -> Unit {
    override fun invoke() = this.getVideoLauncher.launch("video/*")
}
