/*
 * Failure callback for a follow request; it logs the FuelError's localized message at error level.
 */
package com.telvedex.fidle.screens.feeds

import com.github.kittinunf.fuel.core.FuelError

import timber.log.Timber

object FollowFailureListener: (FuelError) -> Unit {
    override fun invoke(e: FuelError) {
        Timber.e(e.localizedMessage)
    }
}
