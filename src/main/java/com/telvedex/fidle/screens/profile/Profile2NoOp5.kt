/*
 * A no-argument callback that performs no action when called.
 */
package com.telvedex.fidle.screens.profile

private object Profile2NoOp5 : Function0<Unit> {
  public override fun invoke() {
  }
}
