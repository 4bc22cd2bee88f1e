/*
 * Stateless singleton with no arguments; calling invoke leaves every state untouched.
 */
package com.telvedex.fidle.screens.follow

internal object FollowersNoOp2 : Function0<Unit> {
    override fun invoke() { /* do nothing */ }
}
