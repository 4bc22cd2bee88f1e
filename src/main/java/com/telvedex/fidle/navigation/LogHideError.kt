/*
 * Singleton callback that logs a Fuel error's localized message at error level.
 */
package com.telvedex.fidle.navigation

import com.github.kittinunf.fuel.core.FuelError
import timber.log.Timber

object LogHideError : Function1<FuelError, Unit> {
    override fun invoke(p1: FuelError) {
        Timber.e(p1.localizedMessage)
    }
}
