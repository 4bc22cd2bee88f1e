/*
 * Failure callback for liking a comment, which only logs the Fuel error's localized message.
 */
package com.telvedex.fidle.navigation

import com.github.kittinunf.fuel.core.FuelError
import timber.log.Timber

internal object LikeFailureListener : (FuelError) -> Unit {
    override fun invoke(error: FuelError) {
        Timber.e(error.localizedMessage)
    }
}
