/*
 * Holds one referral record for kotlinx.serialization, with the referee embedded as a full User.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the input decode as empty, false or zero.
 */
@Serializable
data class Referrals(
    var date_created: String = "",
    var date_modified: String = "",
    var has_claimed_reward: Boolean = false,
    var has_reward: Boolean = false,
    var id: String = "",
    var is_active: Boolean = false,
    var referee: User = User(),
    var referrer: String = "",
    var reward: Double = 0.0,
    var reward_usd: Double = 0.0
)
