/*
 * Logs a failed suggestion follow's localized message as an error and leaves all state untouched.
 */
package com.telvedex.fidle.screens.profile

import com.github.kittinunf.fuel.core.FuelError

import timber.log.Timber

internal object SuggestionFollowFailureHandler : (FuelError) -> Unit {

    override fun invoke(error: FuelError) {
        Timber.e(error.localizedMessage)
    }

}
