/*
 * Holds the account's main Balance, read by Gson and kotlinx serialization from the key "main".
 */
package com.telvedex.fidle.data.dataModels

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Balances(
    @SerializedName("main")
    var main : Balance = Balance()
)
