/*
 * Click action for one location: it stores that location as the selection, moves the step state to
 * 2 and logs the stored value. It does the same as the row's inline click handler.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.Location
import timber.log.Timber

internal class NewPostFlowSelectLocation(
    private val selectedLocation: MutableState<Location>,
    private val location: Location,
    private val step: MutableState<Int>,
) : Function0<Unit> {
    override fun invoke() {
        selectedLocation.value = location
        step.value = 2
        Timber.d("Location11 ${selectedLocation.value}")
    }
}
