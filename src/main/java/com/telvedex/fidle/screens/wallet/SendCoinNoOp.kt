/*
 * A shared click handler that does nothing when invoked.
 */
package com.telvedex.fidle.screens.wallet

object SendCoinNoOp:()->Unit{
    override fun invoke() {
        // We do nothing
    }
}
