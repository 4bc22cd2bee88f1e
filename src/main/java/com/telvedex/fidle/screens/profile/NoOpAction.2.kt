/*
 * Shared zero-argument action that does nothing, for slots that require a callback.
 */
package com.telvedex.fidle.screens.profile

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
