/*
 * Passes the string it receives on to profileOnclick, and does nothing when profileOnclick is
 * null.
 */
package com.telvedex.fidle.screens.follow

internal class FollowContentProfileClick2(
    val profileOnclick: Function1<String, Unit>?
): Function1<String, Unit> {
    override fun invoke(it: String) {
profileOnclick?.invoke(it) }
}
