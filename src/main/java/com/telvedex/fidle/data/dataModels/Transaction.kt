/*
 * Holds one transaction record for kotlinx.serialization, whose property names are used as the
 * serialized keys.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that lacks a field falls back to that default
 * instead of failing.
 */
@Serializable
data class Transaction(
    var amount: Double = 0.0,
    var block_number: Int = 0,
    var channel: String = "",
    var currency: String = "",
    var date_created: String = "",
    var description: String = "",
    var id: String = "",
    var on_chain: Boolean = false,
    var status: String = "",
    var trx_hash: String = "",
    var wallet: String = "",
    var transaction_type: String = "",
    var from_address: String = "",
    var to_address: String = ""
)
