/*
 * Follow failure callback that logs the FuelError's localized message at error level.
 */
package com.telvedex.fidle.screens.feeds

import com.github.kittinunf.fuel.core.FuelError
import timber.log.Timber

internal object FollowFailureListener : (FuelError) -> Unit {
    override fun invoke(e: FuelError) = Timber.e(e.localizedMessage)
}
