/*
 * An empty no-argument callback with no effect when invoked.
 */
package com.telvedex.fidle.screens.profile

private object Profile2NoOp4 : Function0<Unit> {
  public override fun invoke() {
  }
}
