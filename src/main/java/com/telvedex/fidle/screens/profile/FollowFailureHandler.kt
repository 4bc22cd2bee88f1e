/*
 * Logs a failed follow's localized message as an error and changes no state.
 */
package com.telvedex.fidle.screens.profile

import com.github.kittinunf.fuel.core.FuelError

import timber.log.Timber

internal object FollowFailureHandler : (FuelError) -> Unit {

    override fun invoke(error: FuelError) {
        Timber.e(error.localizedMessage)
    }

}
