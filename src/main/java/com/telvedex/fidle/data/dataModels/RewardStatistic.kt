/*
 * Groups the referral count with claimed, unclaimed and overall reward totals; defaults let
 * kotlinx serialization decode absent fields as zero or default objects.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class RewardStatistic(
    var total_claimed_reward : TotalClaimedReward = TotalClaimedReward(),
    var total_referrals: Int=0,
    var total_reward: TotalReward = TotalReward(),
    var total_unclaimed_reward: TotalUnclaimedReward = TotalUnclaimedReward()
)
