/*
 * Stateless singleton callback with no arguments whose invoke does nothing.
 */
package com.telvedex.fidle.screens.follow

internal object FollowContentNoOp1 : Function0<Unit> {
    override fun invoke() { /* do nothing */ }
}
