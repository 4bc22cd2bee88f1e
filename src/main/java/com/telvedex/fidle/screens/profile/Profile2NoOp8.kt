/*
 * An empty callback taking no arguments and doing no work.
 */
package com.telvedex.fidle.screens.profile

private object Profile2NoOp8 : Function0<Unit> {
  public override fun invoke() {
  }
}
