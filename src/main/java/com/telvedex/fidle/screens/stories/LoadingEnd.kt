/*
 * Clears the shared loading flag when a Coil image painter reports Success; no other state is
 * handled here.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class LoadingEnd(
    private val loading: MutableState<Boolean>,
) : (AsyncImagePainter.State.Success) -> Unit {
  override fun invoke(state: AsyncImagePainter.State.Success) {
    loading.value = false
  }
}
