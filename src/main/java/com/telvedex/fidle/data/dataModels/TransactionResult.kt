/*
 * One page of wallet transactions as GET /user/wallet/transactions/ answers it: the usual
 * {count, next, previous, results} wrapper around Transaction.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class TransactionResult(
    var count: Int = 0,
    var next: String = "",
    var previous: String = "",
    var results: List<Transaction> = emptyList()
)
