/*
 * A callback taking a String id that ignores it entirely.
 */
package com.telvedex.fidle.screens.profile

internal object Profile2NoOp9 : (String) -> Unit {
  public override fun invoke(id: String) {
  }
}
