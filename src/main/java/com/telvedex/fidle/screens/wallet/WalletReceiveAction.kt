/*
 * Forwards each no-argument call straight to the supplied receive callback.
 */
package com.telvedex.fidle.screens.wallet

internal class WalletReceiveAction(private val onReceive: () -> Unit) : () -> Unit { override fun invoke() { onReceive() } }
