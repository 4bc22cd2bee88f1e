/*
 * Opens the content picker limited to image MIME types; the chosen Uri, or null, reaches the
 * launcher's callback.
 */
package com.telvedex.fidle.screens.post

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

private class PostPickImage(
    private val getImageLauncher: ManagedActivityResultLauncher<String, Uri?>
) : () -> Unit {
    override fun invoke() = this.getImageLauncher.launch("image/*")
}
