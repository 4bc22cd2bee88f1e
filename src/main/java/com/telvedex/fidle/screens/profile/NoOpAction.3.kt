/*
 * Singleton () -> Unit callback whose invoke returns without doing anything.
 */
package com.telvedex.fidle.screens.profile

private object NoOpAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
