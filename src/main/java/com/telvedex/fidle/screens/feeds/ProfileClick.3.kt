/*
 * Adapts a nullable profile callback to a plain () -> Unit; invoke does nothing when it is null.
 */
package com.telvedex.fidle.screens.feeds

class ProfileClick(
    private val profileOnclick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        profileOnclick?.invoke()
    }
}
