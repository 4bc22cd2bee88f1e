/*
 * A shared function object that takes a string, ignores it and does nothing.
 */
package com.telvedex.fidle.screens.wallet

internal object WalletStringNoOp1 : (String) -> Unit { override fun invoke(it: String) {} }
