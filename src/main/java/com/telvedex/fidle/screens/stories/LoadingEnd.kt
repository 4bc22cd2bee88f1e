/*
 * Clears the shared loading flag when a Coil image painter reports Success; no other state is
 * handled here.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class LoadingEnd(
    private val loading: MutableState<Boolean>,
) : Function1<AsyncImagePainter.State.Success, Unit> {
  public override operator fun invoke(it: AsyncImagePainter.State.Success) {
    loading.value = false
  }
}
