/*
 * Holds a list of BoostPost results with a count and next and previous strings, all defaulting to
 * zero or empty.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class BoostedModel(
    var count : Int = 0,
    var next :String = "",
    var previous : String = "",
    var results : List<BoostPost> = emptyList()
)
