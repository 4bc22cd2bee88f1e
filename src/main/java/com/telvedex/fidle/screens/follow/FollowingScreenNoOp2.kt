/*
 * Callback that does nothing, for slots that require a no-argument action.
 */
package com.telvedex.fidle.screens.follow

object FollowingScreenNoOp2 : () -> Unit {
    override fun invoke() {
    }
}
