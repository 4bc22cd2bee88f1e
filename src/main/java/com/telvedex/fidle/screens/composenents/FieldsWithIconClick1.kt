/*
 * Callback that forwards to an optional click handler and does nothing when it is null.
 */
package com.telvedex.fidle.screens.composenents

class FieldsWithIconClick1(private val icon1Click: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        icon1Click?.invoke()
    }
}
