/*
 * Holds three string properties that Gson and kotlinx.serialization both map to JSON keys of the
 * same names.
 */
package com.telvedex.fidle.data.dataModels

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key keeps that default.
 */
@Serializable
data class Attributes(
    @SerializedName("additionalProp1")
    var additionalProp1: String = "",
    @SerializedName("additionalProp2")
    var additionalProp2: String = "",
    @SerializedName("additionalProp3")
    var additionalProp3: String = ""
)
