/*
 * A no-argument callback that ignores being called and returns immediately.
 */
package com.telvedex.fidle.screens.profile

private object Profile2NoOp3 : Function0<Unit> {
  public override fun invoke() {
  }
}
