/*
 * Serializable level record; every property has a default, so decoding succeeds when keys are
 * absent.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both prices are read from the keys upgrade_fee_fidle and upgrade_fee.
 */
@Serializable
data class Level(
    @SerialName("upgrade_fee_fidle")
    var price_Fidle : Float = 0f,
    @SerialName("upgrade_fee")
    var price_Dollar : Float = 0f,
    var id : String = "",
    var rank : Int = 0,
    var badge : String = "",
    var name : String = "",
    // What the level gives and its price range, as the level card's preview shows a level.
    var benefits : List<Benefit> = emptyList(),
    var minPrice : Int = 0,
    var maxPrice : Int = 0,
    var description : String = "",
    var imagePath : String = ""
)  {
    /** The upgrade fee in Fidle as the confirm screen shows it, e.g. "500" (whole fees without decimals). */
    @get:JvmName("priceFidleText")
    val Price_Fidle: String get() = if (price_Fidle % 1f == 0f) price_Fidle.toInt().toString() else price_Fidle.toString()
}
