/*
 * Forwards a long press to an optional handler, or does nothing when it is null.
 */
package com.telvedex.fidle.screens.feeds

class LongPressActionAlt(
    private val onLongPress: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        onLongPress?.invoke()
    }
}
