/*
 * Holds mutable FIDLE and USD doubles; kotlinx serialization uses 0.0 for missing fields.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class TotalReward(
    var FIDLE: Double = 0.0,
    var USD: Double = 0.0
)
