/*
 * Supplies a no-argument callback whose invocation has no effect, for handlers that require a
 * function.
 */
package com.telvedex.fidle.screens.profile

class NoOpAction: () -> Unit{
    override fun invoke() {}
}
