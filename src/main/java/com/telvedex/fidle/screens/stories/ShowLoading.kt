/*
 * Sets the loading flag to true when the image painter reports that loading has started;
 * HideLoading clears it on success.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class ShowLoading(private val loading: MutableState<Boolean>) :
    (AsyncImagePainter.State.Loading) -> Unit {
    override fun invoke(state: AsyncImagePainter.State.Loading) {
        loading.value = true
    }
}
