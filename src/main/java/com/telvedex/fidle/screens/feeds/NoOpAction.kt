/*
 * A shared stateless callback that does nothing, for slots that require a non-null action.
 */
package com.telvedex.fidle.screens.feeds

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
