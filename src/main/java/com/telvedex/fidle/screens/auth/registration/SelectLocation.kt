/*
 * A callback that, when invoked, replaces the shared selected-location state with the captured
 * country.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.runtime.MutableState

import com.telvedex.fidle.data.dataModels.Country

private class SelectLocation(val selectedLocation: MutableState<Country>, val country: Country) :
    Function0<Unit> {
    override fun invoke() {
        selectedLocation.value = country
    }
}
