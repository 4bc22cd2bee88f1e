/*
 * Serializable location record; a missing location key decodes to the placeholder text "Location".
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    var id : String = "",
    var location  : String = "Location"
)
