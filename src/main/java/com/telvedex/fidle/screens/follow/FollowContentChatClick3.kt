/*
 * Callback with no arguments that delegates straight to toChat on every call.
 */
package com.telvedex.fidle.screens.follow

internal class FollowContentChatClick3(
    val toChat: Function0<Unit>
): Function0<Unit> {
    override fun invoke() {
toChat() }
}
