/*
 * Callback that removes the picked image by setting the shared Uri state to null.
 */
package com.telvedex.fidle.screens.post

import android.net.Uri
import androidx.compose.runtime.MutableState

class PostClearImage(
    private val postImage: MutableState<Uri?>
) : () -> Unit {
    override fun invoke() {
        postImage.value = null
    }
}
