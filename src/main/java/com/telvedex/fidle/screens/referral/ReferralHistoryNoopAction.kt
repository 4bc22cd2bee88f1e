/*
 * Stateless do-nothing callback for referral history actions needing no work.
 */
package com.telvedex.fidle.screens.referral

private object ReferralHistoryNoopAction : () -> Unit {
    override fun invoke() {
    }
}
