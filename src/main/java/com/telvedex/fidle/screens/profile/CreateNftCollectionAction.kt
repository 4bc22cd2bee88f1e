/*
 * Wraps a no-argument callback as a Function0 that just calls it.
 */
package com.telvedex.fidle.screens.profile

internal class CreateNftCollectionAction(
    private val createNftCollection: () -> Unit
) : Function0<Unit> {
  override fun invoke() {
    createNftCollection()
  }
}
