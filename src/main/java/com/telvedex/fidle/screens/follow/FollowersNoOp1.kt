/*
 * Stateless singleton with no arguments whose invoke performs no action when called.
 */
package com.telvedex.fidle.screens.follow

internal object FollowersNoOp1 : Function0<Unit> {
    override fun invoke() { /* do nothing */ }
}
