/*
 * Wraps an optional menu callback as a non-null click handler that does nothing when null.
 */
package com.telvedex.fidle.screens.feeds

class FeedsItemNewMenuClick(
    private val menuOnClick:  (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        menuOnClick?.invoke()
    }
}
