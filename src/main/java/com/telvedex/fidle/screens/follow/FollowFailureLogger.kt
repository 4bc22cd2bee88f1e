/*
 * Failure listener for a follow request that only logs the Fuel error's message.
 */
package com.telvedex.fidle.screens.follow

import com.github.kittinunf.fuel.core.FuelError

import timber.log.Timber

object FollowFailureLogger: (FuelError) -> Unit {
    override fun invoke(e: FuelError) {
        Timber.e(e.localizedMessage)
    }
}
