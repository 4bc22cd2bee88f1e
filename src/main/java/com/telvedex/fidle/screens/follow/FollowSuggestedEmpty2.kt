/*
 * A second no-op callback; invoking it has no effect.
 */
package com.telvedex.fidle.screens.follow

object FollowSuggestedEmpty2 : () -> Unit {
    override fun invoke() = Unit

}
