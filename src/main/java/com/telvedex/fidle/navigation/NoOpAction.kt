/*
 * Does nothing when invoked, for places that need an action but have none to run.
 */
package com.telvedex.fidle.navigation

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
