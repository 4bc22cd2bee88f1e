/*
 * Singleton callback with no arguments; its invoke body is empty and does nothing.
 */
package com.telvedex.fidle.screens.follow

internal object FollowScreenNoOp2 : Function0<Unit> {
    override fun invoke() { /* do nothing */ }
}
