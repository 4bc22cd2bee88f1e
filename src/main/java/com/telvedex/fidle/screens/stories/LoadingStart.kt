/*
 * Sets the shared loading flag to true when a Coil image painter reports its Loading state.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class LoadingStart(
    private val loading: MutableState<Boolean>,
) : (AsyncImagePainter.State.Loading) -> Unit {
  override fun invoke(state: AsyncImagePainter.State.Loading) {
    loading.value = true
  }
}
