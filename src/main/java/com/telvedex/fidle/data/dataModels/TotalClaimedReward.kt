/*
 * Serializable pair of mutable FIDLE and USD amounts, both defaulting to 0.0.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class TotalClaimedReward(
    var FIDLE: Double = 0.0,
    var USD: Double = 0.0
)
