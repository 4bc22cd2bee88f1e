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
    var name : String = ""
)
