/*
 * Returns null for every argument, whatever its type.
 */
package com.telvedex.fidle.ui.promoteScreen

internal object InterestNoKey : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return null
  }
}
