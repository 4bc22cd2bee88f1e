/*
 * Each call of this callback with no arguments simply runs the wrapped onLogin action.
 */
package com.telvedex.fidle.screens.follow

internal class FollowContentLoginClick2(
    val onLogin: Function0<Unit>
): Function0<Unit> {
    override fun invoke() {
onLogin() }
}
