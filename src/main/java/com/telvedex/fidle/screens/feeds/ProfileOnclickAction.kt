/*
 * Wraps an optional profile click callback; invoking it does nothing when absent.
 */
package com.telvedex.fidle.screens.feeds

class ProfileOnclickAction(
    private val profileOnclick: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        profileOnclick?.invoke()
    }
}
