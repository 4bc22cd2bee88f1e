/*
 * Clears the loading flag when the image painter reports a successful load, undoing what
 * ShowLoading sets when loading starts.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class HideLoading(private val loading: MutableState<Boolean>) :
    (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(state: AsyncImagePainter.State.Success) {
        loading.value = false
    }
}
