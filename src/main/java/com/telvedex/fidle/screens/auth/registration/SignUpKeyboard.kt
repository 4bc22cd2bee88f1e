/*
 * Keyboard and sheet helpers of the sign-up screen. signUpKeyboardHide hides the soft keyboard and
 * clears focus. The four chosen effects are what runs once a country, state, city or interests
 * have been stored: the keyboard goes, focus is cleared and the picker sheet collapses.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

internal suspend fun signUpKeyboardHide(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
) {
    HideKeyboardAndFocus(keyboardController, focusManager).invoke()
}

@OptIn(ExperimentalMaterialApi::class)
internal fun CountryChosenEffect(
    bottomSheetState: BottomSheetScaffoldState,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
): suspend CoroutineScope.() -> Unit = {
    hideAndCollapse1(keyboardController, focusManager, bottomSheetState)
}

@OptIn(ExperimentalMaterialApi::class)
internal fun StateChosenEffect(
    bottomSheetState: BottomSheetScaffoldState,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
): suspend CoroutineScope.() -> Unit = {
    hideAndCollapse2(keyboardController, focusManager, bottomSheetState)
}

@OptIn(ExperimentalMaterialApi::class)
internal fun CityChosenEffect(
    bottomSheetState: BottomSheetScaffoldState,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
): suspend CoroutineScope.() -> Unit = {
    hideAndCollapse3(keyboardController, focusManager, bottomSheetState)
}

@OptIn(ExperimentalMaterialApi::class)
internal fun InterestChosenEffect(
    bottomSheetState: BottomSheetScaffoldState,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
): suspend CoroutineScope.() -> Unit = {
    hideAndCollapse4(keyboardController, focusManager, bottomSheetState)
}
