/*
 * Callback that does nothing, for slots that require a no-argument action.
 */
package com.telvedex.fidle.screens.follow

object FollowingScreenNoOp1 : () -> Unit {
    override fun invoke() {
    }
}
