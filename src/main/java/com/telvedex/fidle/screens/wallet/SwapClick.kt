/*
 * Click handler that forwards straight to the toSwap callback and adds no logic of its own.
 */
package com.telvedex.fidle.screens.wallet

private class SwapClick(private val toSwap:()->Unit) : Function0<Unit> {
    override fun invoke() {
        toSwap()
    }
}
