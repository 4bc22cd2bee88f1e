/*
 * Logs the localized message of a failed like request as an error through Timber.
 */
package com.telvedex.fidle.screens.profile

import com.github.kittinunf.fuel.core.FuelError
import timber.log.Timber

internal object LikeFailureLogger : (FuelError) -> Unit {
    override fun invoke(it: FuelError) {
        Timber.e(it.localizedMessage)
    }
}
