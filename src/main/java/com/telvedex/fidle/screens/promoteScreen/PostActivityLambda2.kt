/*
 * A second no-op callback object; calling it has no effect.
 */
package com.telvedex.fidle.screens.promoteScreen

internal object PostActivityLambda2 : (() -> Unit) {
    override fun invoke() {
    }
}
