/*
 * Click handler that forwards straight to the toRecieve callback and adds no logic of its own.
 */
package com.telvedex.fidle.screens.wallet

private class ReceiveClick(private val toRecieve:()->Unit) : Function0<Unit> {
    override fun invoke() {
        toRecieve()
    }
}
