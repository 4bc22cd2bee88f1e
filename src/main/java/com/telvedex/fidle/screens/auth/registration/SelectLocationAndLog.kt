/*
 * A callback that stores the captured country in the shared selected-location state and then logs
 * it; the log runs after the assignment, so it shows the new value.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.runtime.MutableState

import com.telvedex.fidle.data.dataModels.Country

import timber.log.Timber

private class SelectLocationAndLog(
    val selectedLocation: MutableState<Country>,
    val country: Country
) : Function0<Unit> {
    override fun invoke() {
        selectedLocation.value = country
        Timber.d("Location11 ${selectedLocation.value}")
    }
}
