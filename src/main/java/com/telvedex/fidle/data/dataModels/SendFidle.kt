/*
 * Carries a send response's success string, read from the "success" JSON key by both Gson and
 * kotlinx serialization.
 */
package com.telvedex.fidle.data.dataModels

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SendFidle(
        @SerializedName("success")
        var success:String)
