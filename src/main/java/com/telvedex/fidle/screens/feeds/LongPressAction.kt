/*
 * Forwards a long press to an optional handler, or does nothing when it is null.
 */
package com.telvedex.fidle.screens.feeds

class LongPressAction(
    private val onLongPress: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        onLongPress?.invoke()
    }
}
