/*
 * Failure callback for a like request, which logs the error's localized message at error level
 * through Timber.
 */
package com.telvedex.fidle.screens.search

import com.github.kittinunf.fuel.core.FuelError
import timber.log.Timber

object LikeErrorLoggerB : (FuelError) -> Unit {
  override fun invoke(error: FuelError) {
    Timber.e(error.localizedMessage)
  }
}
