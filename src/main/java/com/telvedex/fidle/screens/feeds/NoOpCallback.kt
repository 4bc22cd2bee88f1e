/*
 * A shared stateless callback that does nothing, for parameters that need a non-null function.
 */
package com.telvedex.fidle.screens.feeds

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
