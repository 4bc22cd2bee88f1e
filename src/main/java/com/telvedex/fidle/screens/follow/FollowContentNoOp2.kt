/*
 * Stateless singleton callback with no arguments; invoking it has no effect.
 */
package com.telvedex.fidle.screens.follow

internal object FollowContentNoOp2 : Function0<Unit> {
    override fun invoke() { /* do nothing */ }
}
