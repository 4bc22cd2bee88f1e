/*
 * Opens transaction history, always passing a single-space string.
 */
package com.telvedex.fidle.screens.wallet

class TransactionHistoryClick(
    private val toTransactionHistory: (String) -> Unit,
) : () -> Unit{
    override fun invoke() {
        toTransactionHistory(" ")
    }
}
