/*
 * Callback that removes the picked video by setting the shared Uri state to null.
 */
package com.telvedex.fidle.screens.post

import android.net.Uri
import androidx.compose.runtime.MutableState

class PostClearVideo(
    private val postVideo: MutableState<Uri?>
) : () -> Unit {
    override fun invoke() {
        postVideo.value = null
    }
}
