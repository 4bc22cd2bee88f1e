/*
 * Click action that flips the shared muted flag by reading it and writing back its negation.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState

private class ToggleMuteAction(private val mutedDelegate: MutableState<Boolean>) :
  () -> Unit {
  override fun invoke() { writeMuted(mutedDelegate, !readMuted(mutedDelegate)) }
}
