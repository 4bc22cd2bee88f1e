/*
 * Builds the confirm handler for the sign-up selection sheet. Calling SignUpSelectionAction only
 * returns a lambda, and nothing runs until that lambda is invoked. The trigger text picks which
 * ProfileViewModel setter receives the selection. A coroutine is then launched in scope with the
 * sheet state, keyboard controller and focus manager. Whatever the trigger, the search field ends
 * up empty, even when no branch matches, because it is cleared again after the when.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.telvedex.fidle.data.dataModels.Country
import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.screens.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Applies the current selection for the active trigger and clears the search field
 */
fun SignUpSelectionAction(
    profileViewModel: ProfileViewModel,
    scope: CoroutineScope,
    selectedLocation: MutableState<Country>,
    trigger: MutableState<String>,
    selectedList: MutableState<List<Interest>>,
    search: MutableState<TextFieldValue>,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    bottomSheetState: BottomSheetScaffoldState,
) = {
    when (trigger.value) {
        "Country" -> {
            // The three location branches all read the same selectedLocation state, and only the
            // trigger decides whether it is stored as country, state or city.
            Timber.d("country ${selectedLocation.value}")
            profileViewModel.chooseCountry(
                state = selectedLocation.value,
            )
            search.value = TextFieldValue("")

            // The effect is launched only after the view model and search field have been updated,
            // and it receives just the sheet, keyboard and focus handles, not the selection.
            scope.launch(
                block = CountryChosenEffect(
                    bottomSheetState = bottomSheetState,
                    keyboardController = keyboardController,
                    focusManager = focusManager
                )
            )
        }
        "State" -> {
            Timber.d("state ${selectedLocation.value}")
            // The same Country value is passed here as the state, just as the country and city
            // setters receive it.
            profileViewModel.chooseState(
                state = selectedLocation.value,
            )
            search.value = TextFieldValue("")
            scope.launch(
                block = StateChosenEffect(
                    bottomSheetState = bottomSheetState,
                    keyboardController = keyboardController,
                    focusManager = focusManager
                )
            )
        }
        "City" -> {
            Timber.d("city ${selectedLocation.value}")
            profileViewModel.chooseCity(
                city = selectedLocation.value,
            )
            search.value = TextFieldValue("")

            scope.launch( block = CityChosenEffect(
                bottomSheetState = bottomSheetState,
                keyboardController = keyboardController,
                focusManager = focusManager
            ))
        }
        "Interest" -> {
            // Interests come from selectedList rather than selectedLocation, so the whole list
            // built up by the Add button and the suggestion handlers is saved in one call.
            Timber.d("Interest ${selectedList.value}")
            profileViewModel.setInterest(
                interests = selectedList.value
            )
            search.value = TextFieldValue("")

            scope.launch( block = InterestChosenEffect(
                bottomSheetState = bottomSheetState,
                keyboardController = keyboardController,
                focusManager = focusManager
            ))
        }
    }
    search.value = TextFieldValue("")
}
