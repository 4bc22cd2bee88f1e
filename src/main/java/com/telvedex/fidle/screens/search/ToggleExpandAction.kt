/*
 * A no-argument action that flips the shared expand flag between true and false on each call.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState

class ToggleExpandAction(private val expand: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    expand.value = !expand.value
  }
}
