/*
 * A callback object whose invocation does nothing at all.
 */
package com.telvedex.fidle.screens.promoteScreen

internal object PostActivityLambda1 : (() -> Unit) {
    override fun invoke() {
    }
}
