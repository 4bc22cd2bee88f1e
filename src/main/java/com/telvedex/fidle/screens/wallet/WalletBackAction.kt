/*
 * Wraps a back callback as a function object that forwards every call to it.
 */
package com.telvedex.fidle.screens.wallet

internal class WalletBackAction(private val onBack: () -> Unit) : () -> Unit { override fun invoke() { onBack() } }
