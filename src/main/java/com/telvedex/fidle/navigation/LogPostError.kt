/*
 * Stateless singleton callback that logs a Fuel request error's localized message at error level.
 */
package com.telvedex.fidle.navigation

import com.github.kittinunf.fuel.core.FuelError
import timber.log.Timber

object LogPostError : Function1<FuelError, Unit> {
    override fun invoke(p1: FuelError) {
        Timber.e(p1.localizedMessage)
    }
}
