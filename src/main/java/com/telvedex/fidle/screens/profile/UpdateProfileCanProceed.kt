/*
 * Checks the profile form before UpdateProfileSaveAction sends it, as UpdateProfile's canProceed
 * does: every error flag is set (a location is missing when its id is empty, the interests and the
 * gender when they are empty), and only country, state and gender block submitting.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.Country

internal fun updateProfileCanProceed(
    countryError: MutableState<Boolean>, country: Country,
    stateError: MutableState<Boolean>, state: Country,
    interestError: MutableState<Boolean>, interest: String,
    cityError: MutableState<Boolean>, city: Country,
    genderError: MutableState<Boolean>, gender: MutableState<String>,
): Boolean {
    countryError.value = country.id.isEmpty()
    stateError.value = state.id.isEmpty()
    interestError.value = interest.isEmpty()
    cityError.value = city.id.isEmpty()
    genderError.value = gender.value.isEmpty()

    // city and interest are flagged but don't block submitting
    return !countryError.value && !stateError.value && !genderError.value
}
