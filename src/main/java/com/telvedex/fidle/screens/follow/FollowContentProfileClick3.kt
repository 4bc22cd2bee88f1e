/*
 * Hands its string argument to profileOnclick, and skips the call when profileOnclick is null.
 */
package com.telvedex.fidle.screens.follow

internal class FollowContentProfileClick3(
    val profileOnclick: Function1<String, Unit>?
): Function1<String, Unit> {
    override fun invoke(it: String) {
profileOnclick?.invoke(it) }
}
