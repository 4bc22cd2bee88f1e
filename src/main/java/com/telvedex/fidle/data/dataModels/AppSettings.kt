/*
 * Holds one key/value settings pair that both Gson and kotlinx.serialization can read, with both
 * fields defaulting to empty strings.
 */
package com.telvedex.fidle.data.dataModels

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads each field under its SerializedName, but kotlinx.serialization ignores those
 * annotations and uses the Kotlin property names.
 */
@Serializable
data class AppSettings(
    @SerializedName("key")
    var key: String = "",
    @SerializedName("varue")
    var value: String = ""
)
