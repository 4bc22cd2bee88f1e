/*
 * Adapts a string callback into a no-argument action that always passes a single space.
 */
package com.telvedex.fidle.screens.wallet

internal class WalletWithdrawAction(private val onWithdraw: (String) -> Unit) : () -> Unit { override fun invoke() { onWithdraw(" ") } }
