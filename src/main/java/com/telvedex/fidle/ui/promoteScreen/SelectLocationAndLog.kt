/*
 * Click handler that stores its location in the shared selectedLocation state, then logs the new
 * value at debug level through Timber.
 */
package com.telvedex.fidle.ui.promoteScreen

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.Location
import timber.log.Timber

internal class SelectLocationAndLog(
    private val selectedLocation: MutableState<Location>,
    private val location: Location
) : Function0<Unit> {
  override fun invoke() {
    selectedLocation.value = location
    Timber.d("Location11 ${selectedLocation.value}")
  }
}
