/*
 * A shared stateless callback that does nothing when invoked.
 */
package com.telvedex.fidle.screens.post

private object NoOpPostAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
