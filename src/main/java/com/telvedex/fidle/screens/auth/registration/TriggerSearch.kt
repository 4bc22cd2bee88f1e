/*
 * Sends the current search text to the ProfileViewModel lookup that matches the active trigger, so
 * one search box serves the country, state, city and interest pickers.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.telvedex.fidle.screens.profile.ProfileViewModel

internal fun triggerSearch(
    profileViewModel: ProfileViewModel,
    trigger: MutableState<String>,
    search: MutableState<TextFieldValue>
) {
    // Matching is exact and case-sensitive, and any other trigger value, including an empty one,
    // does nothing.
    when(trigger.value) {
        "Country" -> {
            profileViewModel.getCountries(search.value.text)
        }
        "State" -> {
            profileViewModel.getStates(search.value.text)
        }
        "City" -> {
            profileViewModel.getCities(search.value.text)
        }
        "Interest" -> {
            profileViewModel.searchInterest(search.value.text)
        }
    }
}
