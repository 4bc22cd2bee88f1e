/*
 * Click handler that replaces the shared selectedLocation state with its fixed location, so
 * readers of that state recompose when it changes.
 */
package com.telvedex.fidle.ui.promoteScreen

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.Location

internal class SelectLocation(
    private val selectedLocation: MutableState<Location>,
    private val location: Location
) : Function0<Unit> {
  override fun invoke() {
    selectedLocation.value = location
  }
}
