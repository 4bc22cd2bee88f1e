/*
 * Holds a wallet's balances and address for both Gson and kotlinx.serialization; defaults let
 * absent JSON keys still decode.
 */
package com.telvedex.fidle.data.dataModels

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class WalletBalance(
    @SerializedName("balances")
    var balances: Balances = Balances(),
    @SerializedName("wallet_address")
    var wallet_address: String = "",
    // the change of the FIDLE balance over the last day, in percent ("" when unknown)
    var percentage: String = ""
)
