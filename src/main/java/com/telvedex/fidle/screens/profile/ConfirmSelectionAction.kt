/*
 * Confirms whatever the search bottom sheet was used to pick. The string in trigger selects which
 * ProfileViewModel call receives the picked location or the interest list. The search field is
 * then emptied, and a matching effect is launched in scope with the keyboard controller, focus
 * manager and sheet state. All inputs are shared Compose state, read when the action is invoked
 * rather than when it is built.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.telvedex.fidle.data.dataModels.Country
import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.screens.auth.registration.CityChosenEffect
import com.telvedex.fidle.screens.auth.registration.CountryChosenEffect
import com.telvedex.fidle.screens.auth.registration.InterestChosenEffect
import com.telvedex.fidle.screens.auth.registration.StateChosenEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements () -> Unit so an instance can be passed straight to a click handler. It holds the
 * state objects themselves, not their current values, so one instance always sees the latest
 * selection.
 */
class ConfirmSelectionAction(
    val profileViewModel: ProfileViewModel,
    val scope: CoroutineScope,
    val selectedLocation: MutableState<Country>,
    val trigger: MutableState<String>,
    val selectedList: MutableState<MutableList<Interest>>,
    val search:MutableState<TextFieldValue>,
    val keyboardController: SoftwareKeyboardController,
    val focusManager: FocusManager,
    val bottomSheetState: BottomSheetScaffoldState
): ()->Unit {

    override fun invoke() {
        // Only these four exact, case-sensitive strings are handled. Any other trigger value, for
        // example "country", makes the call do nothing: no view model call, no clearing and no
        // effect.
        when (trigger.value) {
            "Country" -> {
                Timber.d("country ${selectedLocation.value}")
                profileViewModel.chooseCountry(selectedLocation.value)
                search.value = TextFieldValue("")
                // launch returns at once, so invoke finishes before the effect runs. By then the
                // view model has already received the selection and the search text is already
                // empty.
                scope.launch(
                    block = CountryChosenEffect(
                        keyboardController = keyboardController,
                        focusManager = focusManager,
                        bottomSheetState = bottomSheetState
                    )
                )
            }
            "City" -> {
                Timber.d("city ${selectedLocation.value}")
                profileViewModel.chooseCity(selectedLocation.value)
                search.value = TextFieldValue("")
                scope.launch(
                    block = CityChosenEffect(
                        keyboardController = keyboardController,
                        focusManager = focusManager,
                        bottomSheetState = bottomSheetState
                    )
                )
            }
            "State" -> {
                Timber.d("state ${selectedLocation.value}")
                profileViewModel.chooseState(selectedLocation.value)
                search.value = TextFieldValue("")
                scope.launch(
                    block = StateChosenEffect(
                        keyboardController = keyboardController,
                        focusManager = focusManager,
                        bottomSheetState = bottomSheetState
                    )
                )
            }
            "Interest" -> {
                Timber.d("Interest ${selectedList.value}")
                // The list object currently held by the state is passed as is, not a copy.
                profileViewModel.setInterest(selectedList.value)
                search.value = TextFieldValue("")
                scope.launch(
                    block = InterestChosenEffect(
                        keyboardController = keyboardController,
                        focusManager = focusManager,
                        bottomSheetState = bottomSheetState
                    )
                )
            }
        }
    }
}
