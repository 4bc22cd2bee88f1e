/*
 * Forwards its string argument to profileOnclick, and does nothing when that callback is null.
 */
package com.telvedex.fidle.screens.follow

internal class FollowContentProfileClick1(
    val profileOnclick: Function1<String, Unit>?
): Function1<String, Unit> {
    override fun invoke(it: String) {
profileOnclick?.invoke(it) }
}
