/*
 * One benefit of a level: its number and its text.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class Benefit(
    var id : Int = 0,
    var text : String = ""
)
