/*
 * A callback that does nothing when invoked, for places that need a no-op action.
 */
package com.telvedex.fidle.screens.follow

object FollowSuggestedEmpty1 : () -> Unit {
    override fun invoke() = Unit

}
