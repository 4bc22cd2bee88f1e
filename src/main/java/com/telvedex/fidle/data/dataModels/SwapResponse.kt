/*
 * Holds a swap's amount with its source and target currency symbols, read through matching
 * snake_case keys by Gson or kotlinx.serialization.
 */
package com.telvedex.fidle.data.dataModels

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a no-argument instance exists.
 */
@Serializable
data class SwapResponse(
    @SerializedName("amount")
    var amount: Double = 0.0,

    @SerializedName("from_currency_symbol")
    var from_currency_symbol: String = "",

    @SerializedName("to_currency_symbol")
    var to_currency_symbol: String = ""
)
