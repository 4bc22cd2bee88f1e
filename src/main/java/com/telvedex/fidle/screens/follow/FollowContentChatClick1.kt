/*
 * Callback with no arguments that calls the wrapped toChat action each time.
 */
package com.telvedex.fidle.screens.follow

internal class FollowContentChatClick1(
    val toChat: Function0<Unit>
): Function0<Unit> {
    override fun invoke() {
toChat() }
}
