/*
 * Shared callback that does nothing, for slots that require a handler.
 */
package com.telvedex.fidle.screens.search

object NoOp : () -> Unit {
    override fun invoke() {

    }
}
