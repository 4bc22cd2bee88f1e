/*
 * A shared no-argument function object whose call does nothing.
 */
package com.telvedex.fidle.screens.wallet

internal object WalletNoOp2 : () -> Unit { override fun invoke() {} }
