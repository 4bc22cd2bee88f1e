/*
 * A do-nothing no-argument callback that returns without side effects.
 */
package com.telvedex.fidle.screens.profile

private object Profile2NoOp6 : Function0<Unit> {
  public override fun invoke() {
  }
}
