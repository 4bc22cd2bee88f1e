/*
 * Click handler that does nothing, for callers that require a () -> Unit.
 */
package com.telvedex.fidle.activities

object EmptyClickAction : () -> Unit {
    override fun invoke() {}
}
