/*
 * Stateless callback that does nothing, for places needing a click handler.
 */
package com.telvedex.fidle.screens.referral

private object HistoryItemNoopAction : () -> Unit {
    override fun invoke() {
    }
}
