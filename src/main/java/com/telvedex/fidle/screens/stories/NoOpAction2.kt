/*
 * Another argument-free callback with no effect that returns Unit.
 */
package com.telvedex.fidle.screens.stories

internal object NoOpAction2 : () -> Unit {
  override fun invoke() {
  }
}
