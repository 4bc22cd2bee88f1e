/*
 * Callback that forwards to an optional click handler and does nothing when it is null.
 */
package com.telvedex.fidle.screens.composenents

class FieldsWithIcon2Click2(private val icon2Click: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        icon2Click?.invoke()
    }
}
