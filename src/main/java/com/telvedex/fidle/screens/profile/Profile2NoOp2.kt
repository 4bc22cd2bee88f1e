/*
 * A no-argument callback whose invocation does nothing at all.
 */
package com.telvedex.fidle.screens.profile

private object Profile2NoOp2 : Function0<Unit> {
  public override fun invoke() {
  }
}
