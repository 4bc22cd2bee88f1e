/*
 * Failure callback for a like request that logs the Fuel error's localized message at error level.
 */
package com.telvedex.fidle.screens.search

import com.github.kittinunf.fuel.core.FuelError

import timber.log.Timber

internal object SearchPostLikeFailedLog : (FuelError) -> Unit {

    override fun invoke(it: FuelError) {
        Timber.e(it.localizedMessage)
    }
}
