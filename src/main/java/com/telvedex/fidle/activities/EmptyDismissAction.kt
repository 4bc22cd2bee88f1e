/*
 * Dismiss handler that does nothing, for callers that require a () -> Unit.
 */
package com.telvedex.fidle.activities

object EmptyDismissAction : () -> Unit {
    override fun invoke() {}
}
