/*
 * Shared no-op () -> Unit for callers that need a handler doing nothing.
 */
package com.telvedex.fidle.screens.feeds

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
