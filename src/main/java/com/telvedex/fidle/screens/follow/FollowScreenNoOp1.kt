/*
 * Singleton callback with no arguments; calling invoke changes nothing at all.
 */
package com.telvedex.fidle.screens.follow

internal object FollowScreenNoOp1 : Function0<Unit> {
    override fun invoke() { /* do nothing */ }
}
