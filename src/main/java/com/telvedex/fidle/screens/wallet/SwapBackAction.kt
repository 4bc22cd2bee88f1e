/*
 * Wraps a back callback and forwards every invocation to it unchanged.
 */
package com.telvedex.fidle.screens.wallet

private class SwapBackAction(
    private val onBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBack.invoke()
    }
}
