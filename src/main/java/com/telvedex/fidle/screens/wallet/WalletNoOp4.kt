/*
 * A shared no-argument function object whose call does nothing.
 */
package com.telvedex.fidle.screens.wallet

internal object WalletNoOp4 : () -> Unit { override fun invoke() {} }
