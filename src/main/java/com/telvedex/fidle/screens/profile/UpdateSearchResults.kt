/*
 * Sends the current search text to the view model lookup chosen by the trigger string; the
 * function only reads both states.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Trigger matching is exact and case-sensitive, so "country" or any unlisted value makes no call.
 */
private suspend fun updateSearchResults(
    profileViewModel: ProfileViewModel,
    trigger: MutableState<String>,
    search: MutableState<TextFieldValue>
) {
    // The trigger selects which list the search text is looked up in
    when (trigger.value) {
        "Country" -> profileViewModel.getCountries(search.value.text)
        "City" -> profileViewModel.getCities(search.value.text)
        "State" -> profileViewModel.getStates(search.value.text)
        "Interest" -> profileViewModel.searchInterest(search.value.text)
    }
}
