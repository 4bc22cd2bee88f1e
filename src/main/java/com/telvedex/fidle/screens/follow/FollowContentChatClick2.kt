/*
 * Each call of this callback with no arguments simply runs the wrapped toChat action.
 */
package com.telvedex.fidle.screens.follow

internal class FollowContentChatClick2(
    val toChat: Function0<Unit>
): Function0<Unit> {
    override fun invoke() {
toChat() }
}
