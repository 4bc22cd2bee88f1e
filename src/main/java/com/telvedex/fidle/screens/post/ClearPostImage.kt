/*
 * Callback that clears the selected image by setting the shared postImage Uri state to null.
 */
package com.telvedex.fidle.screens.post

import android.net.Uri

import androidx.compose.runtime.MutableState

internal class ClearPostImage(
    private val postImage: MutableState<Uri?>,
) : Function0<Unit> {
    override public fun invoke() {
        postImage.value = null
    }
}
