/*
 * Stateless failure callback that logs the FuelError's localized message at error level and does
 * nothing else.
 */
package com.telvedex.fidle.screens.profile

import com.github.kittinunf.fuel.core.FuelError

import timber.log.Timber

internal object FollowFailureListener : Function1<FuelError, Unit> {
    override fun invoke(e: FuelError) {
        Timber.e(e.localizedMessage)
    }
}
