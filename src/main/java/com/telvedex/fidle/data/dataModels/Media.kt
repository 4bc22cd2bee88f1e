/*
 * Serializable media record; SerialName maps the JSON keys id, file and date_created onto mediaId,
 * media and mediaTimeStamp.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Media(
    var caption: String = "",
    var extension: String = "",
    @SerialName("id")
    var mediaId: String = "",
    @SerialName("file")
    var media: String = "",
    @SerialName("date_created")
    var mediaTimeStamp: String = ""
)
