/*
 * Provides one shared (Boolean) -> Unit callback that ignores its argument.
 */
package com.telvedex.fidle.screens.feeds

/** Boolean callback that does nothing. */
internal object NoOpBooleanLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
