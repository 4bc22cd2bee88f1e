/*
 * Failure listener for follow requests that logs the FuelError's localized message at error level.
 */
package com.telvedex.fidle.screens.profile

import com.github.kittinunf.fuel.core.FuelError
import timber.log.Timber

object FollowFailureHandler : Function1<FuelError, Unit> {

    override fun invoke(e: FuelError) {
        Timber.e(e.localizedMessage)
    }
}
