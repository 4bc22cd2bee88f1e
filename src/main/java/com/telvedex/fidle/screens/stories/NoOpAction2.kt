/*
 * Another argument-free callback with no effect that returns Unit.
 */
package com.telvedex.fidle.screens.stories

internal object NoOpAction2 : Function0<Unit> {
  public override operator fun invoke() {
    return Unit
  }
}
