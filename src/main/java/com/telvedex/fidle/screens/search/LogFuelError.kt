/*
 * Logs a failed request's response body as text at error level.
 */
package com.telvedex.fidle.screens.search

import com.github.kittinunf.fuel.core.FuelError
import timber.log.Timber

internal suspend fun logFuelError(error: FuelError) {
  Timber.e(error.errorData.decodeToString())
}
