/*
 * An argument-free callback that does nothing and returns Unit.
 */
package com.telvedex.fidle.screens.stories

internal object NoOpAction : () -> Unit {
  override fun invoke() {
  }
}
