/*
 * A third argument-free callback that does nothing and returns Unit.
 */
package com.telvedex.fidle.screens.stories

internal object NoOpAction3 : Function0<Unit> {
  public override operator fun invoke() {
    return Unit
  }
}
