/*
 * Invoking this passes a single space string to the withdraw callback.
 */
package com.telvedex.fidle.screens.wallet

class WithdrawSpaceAction(val toWithdraw: (String) -> Unit) {
    operator fun invoke() {
        toWithdraw(" ")
    }
}
