/*
 * Click handler that forwards straight to the onBack callback and adds no logic of its own.
 */
package com.telvedex.fidle.screens.wallet

private class BackClick(private val onBack:()->Unit) : Function0<Unit> {
    override fun invoke() {
        onBack()
    }
}
