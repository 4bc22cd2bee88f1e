/*
 * Wraps one referral's click handler, testing the referral's claimed flag at each invocation
 * instead of once at construction.
 */
package com.telvedex.fidle.screens.referral

import com.telvedex.fidle.data.dataModels.Referrals

internal class ClaimedRewardClick(
    private val item: Referrals,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Clicks are only forwarded while the reward is still unclaimed
        if (!item.has_claimed_reward) onClick()
    }
}
