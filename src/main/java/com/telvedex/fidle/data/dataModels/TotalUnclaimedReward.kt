/*
 * The referral rewards not yet claimed, in FIDLE and in USD, as RewardStatistic's
 * total_unclaimed_reward carries them; kotlinx serialization uses 0.0 for missing fields.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class TotalUnclaimedReward(
    var FIDLE: Double = 0.0,
    var USD: Double = 0.0
)
