/*
 * A no-argument callback whose body is empty, so calls change nothing.
 */
package com.telvedex.fidle.screens.profile

private object Profile2NoOp7 : Function0<Unit> {
  public override fun invoke() {
  }
}
