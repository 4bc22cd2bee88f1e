/*
 * Callback with no arguments that calls the wrapped onLogin action each time.
 */
package com.telvedex.fidle.screens.follow

internal class FollowContentLoginClick1(
    val onLogin: Function0<Unit>
): Function0<Unit> {
    override fun invoke() {
onLogin() }
}
