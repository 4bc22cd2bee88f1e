/*
 * Carries four Double amounts that Gson or kotlinx.serialization map to identically named JSON
 * keys.
 */
package com.telvedex.fidle.data.dataModels

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to 0.0, so a missing key leaves that amount at zero.
 */
@Serializable
data class Balance(

    @SerializedName("FPW")
    var FPW: Double = 0.0,

    @SerializedName("FIDLE")
    var FIDLE: Double = 0.0,

    @SerializedName("FIDLE_USD")
    var FIDLE_USD: Double = 0.0,

    @SerializedName("FPW_USD")
    var FPW_USD: Double = 0.0
)
