/*
 * Callback with no arguments that delegates straight to onLogin on every call.
 */
package com.telvedex.fidle.screens.follow

internal class FollowContentLoginClick3(
    val onLogin: Function0<Unit>
): Function0<Unit> {
    override fun invoke() {
onLogin() }
}
