/*
 * Sets the shared floatingState flag to false on every call; repeated calls leave it false.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.MutableState

internal class DismissFloating(
    private val floatingState: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    floatingState.value = false
  }
}
