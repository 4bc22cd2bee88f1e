/*
 * An expand-change callback whose body is empty, so any value passed to it is discarded.
 */
package com.telvedex.fidle.screens.search

object IgnoreExpandChange : (Boolean) -> Unit {
  override fun invoke(expanded: Boolean) {
  }
}
