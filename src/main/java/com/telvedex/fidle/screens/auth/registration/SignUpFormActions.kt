/*
 * The actions of the sign-up form pieces (SignUpVisibleContent, InterestListContent,
 * PatchFailedHandler): a field edit stored in the state its index names, an interest toggled in or
 * out of the selection, the terms and login links, the submit click and a patch error shown as a
 * toast. Most hand over to the handler classes of this package.
 */
package com.telvedex.fidle.screens.auth.registration

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.screens.auth.AuthViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Fields 1 to 5 are first name, last name, e-mail, user name and password; any other index is the
 * password confirmation.
 */
internal fun FieldValueChange(
    index: Int,
    firstNameState: MutableState<TextFieldValue>,
    lastNameState: MutableState<TextFieldValue>,
    emailState: MutableState<TextFieldValue>,
    userNameState: MutableState<TextFieldValue>,
    passwordState: MutableState<TextFieldValue>,
    confirmPasswordState: MutableState<TextFieldValue>,
): (TextFieldValue) -> Unit = { value ->
    when (index) {
        1 -> firstNameState.value = value
        2 -> lastNameState.value = value
        3 -> emailState.value = value
        4 -> userNameState.value = value
        5 -> passwordState.value = value
        else -> confirmPasswordState.value = value
    }
}

internal fun toggleInterest(interest: Interest, selectedList: MutableState<List<Interest>>) {
    selectedList.value = if (interest in selectedList.value) {
        selectedList.value - interest
    } else {
        selectedList.value + interest
    }
}

internal fun LinkClickHandler(
    annotatedString: AnnotatedString,
    uriHandler: UriHandler,
): (Int) -> Unit = PolicyLinkClick(annotatedString, uriHandler)

internal fun LoginLinkClick(
    annotatedString: AnnotatedString,
    onLogin: () -> Unit,
): (Int) -> Unit = SignUpLoginOffsetHandler(annotatedString, onLogin)

internal fun SignUpButtonClick(
    viewModel: AuthViewModel,
    passwordError: MutableState<Boolean>,
    passwordMatch: MutableState<Boolean>,
    lastNameError: MutableState<Boolean>,
    emailError: MutableState<Boolean>,
    userNameError: MutableState<Boolean>,
    firstNameError: MutableState<Boolean>,
    countryError: MutableState<Boolean>,
    stateError: MutableState<Boolean>,
    cityError: MutableState<Boolean>,
    interestError: MutableState<Boolean>,
    tooYoung: MutableState<Boolean>,
    dobError: MutableState<Boolean>,
    firstNameState: MutableState<TextFieldValue>,
    lastNameState: MutableState<TextFieldValue>,
    userNameState: MutableState<TextFieldValue>,
    passwordState: MutableState<TextFieldValue>,
    confirmPasswordState: MutableState<TextFieldValue>,
    emailState: MutableState<TextFieldValue>,
    stepState: MutableState<Int>,
    onLogin: () -> Unit,
    scope: CoroutineScope,
    processingState: MutableState<Boolean>,
    context: Context,
): () -> Unit = RegisterClickHandler(
    viewModel, passwordError, passwordMatch, lastNameError, emailError, userNameError,
    firstNameError, countryError, stateError, cityError, interestError, tooYoung, dobError,
    firstNameState, lastNameState, userNameState, passwordState, confirmPasswordState,
    emailState, stepState, onLogin, scope, processingState, context
)

internal suspend fun showPatchError(error: String?, context: Context) {
    ErrorToast(error, context).invoke()
}

/**
 * The form's checks, as SignUp's own canProceed makes them: every error flag is set from the
 * fields, and on step 0 the result is true when no field is blank, the e-mail fits and both
 * passwords agree; on a later step it is true when no location, interest or age flag is set.
 * passwordMatch is set when the passwords differ.
 */
internal fun canProceed(
    passwordError: MutableState<Boolean>,
    passwordMatch: MutableState<Boolean>,
    lastNameError: MutableState<Boolean>,
    emailError: MutableState<Boolean>,
    userNameError: MutableState<Boolean>,
    firstNameError: MutableState<Boolean>,
    countryError: MutableState<Boolean>,
    stateError: MutableState<Boolean>,
    cityError: MutableState<Boolean>,
    interestError: MutableState<Boolean>,
    tooYoung: MutableState<Boolean>,
    dobError: MutableState<Boolean>,
    firstNameState: MutableState<TextFieldValue>,
    lastNameState: MutableState<TextFieldValue>,
    userNameState: MutableState<TextFieldValue>,
    passwordState: MutableState<TextFieldValue>,
    confirmPasswordState: MutableState<TextFieldValue>,
    emailState: MutableState<TextFieldValue>,
    stepState: MutableState<Int>,
): Boolean {
    val password = passwordState.value.text
    val isValid = listOf(
        firstNameState.value.text, lastNameState.value.text, userNameState.value.text,
        password, confirmPasswordState.value.text, emailState.value.text
    ).none { it.isBlank() }

    passwordError.value = password.isEmpty()
    passwordMatch.value = password != confirmPasswordState.value.text
    lastNameError.value = lastNameState.value.text.isEmpty()
    emailError.value = !emailState.value.text.trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9._-]+".toRegex())
    userNameError.value = !userNameState.value.text.trim().matches("[a-zA-Z0-9]{3,36}".toRegex())
    firstNameError.value = firstNameState.value.text.isEmpty()

    return if (stepState.value == 0) {
        isValid && !emailError.value && !passwordMatch.value
    } else {
        !countryError.value && !stateError.value && !cityError.value &&
            !interestError.value && !tooYoung.value && !dobError.value
    }
}
