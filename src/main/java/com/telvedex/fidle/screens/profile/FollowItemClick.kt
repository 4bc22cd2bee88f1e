/*
 * Forwards the received string to the optional callback; when that callback is null, invoking does
 * nothing.
 */
package com.telvedex.fidle.screens.profile

class FollowItemClick(private val toFollowScreen: ((String) -> Unit)?) : (String) -> Unit{
    override fun invoke(it: String) {
        toFollowScreen?.invoke(it)
    }

}
