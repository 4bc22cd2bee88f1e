/*
 * Click action for the register button that ties form validation to the network call and its
 * result handlers. It holds every error flag and field state of the sign-up form and passes them
 * all to canProceed. Only when canProceed returns true does it send the field texts to
 * AuthViewModel.register. Success goes to RegistrationSuccess, which logs and calls onLogin, and
 * failure goes to RegistrationFailureHandler, which clears processingState and reports the error.
 * The states are shared by reference with the screen, so values are read at click time.
 */
package com.telvedex.fidle.screens.auth.registration

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.telvedex.fidle.screens.auth.AuthViewModel
import kotlinx.coroutines.CoroutineScope

/** Validates the form, then calls the VM; chains onSuccess / onFailure. */
internal class RegisterClickHandler(
    private val viewModel: AuthViewModel,
    private val passwordError: MutableState<Boolean>,
    private val passwordMatch: MutableState<Boolean>,
    private val lastNameError: MutableState<Boolean>,
    private val emailError: MutableState<Boolean>,
    private val userNameError: MutableState<Boolean>,
    private val firstNameError: MutableState<Boolean>,
    private val countryError: MutableState<Boolean>,
    private val stateError: MutableState<Boolean>,
    private val cityError: MutableState<Boolean>,
    private val interestError: MutableState<Boolean>,
    private val tooYoung: MutableState<Boolean>,
    private val dobError: MutableState<Boolean>,
    private val firstNameState: MutableState<TextFieldValue>,
    private val lastNameState: MutableState<TextFieldValue>,
    private val userNameState: MutableState<TextFieldValue>,
    private val passwordState: MutableState<TextFieldValue>,
    private val confirmPasswordState: MutableState<TextFieldValue>,
    private val emailState: MutableState<TextFieldValue>,
    private val stepState: MutableState<Int>,
    private val onLogin: () -> Unit,
    private val scope: CoroutineScope,
    private val processingState: MutableState<Boolean>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // canProceed receives the MutableState objects themselves rather than their values, so it
        // sees the live form and may update flags such as stepState. When it returns false, no
        // request is made and no listener is attached.
        if(canProceed(
                passwordError = passwordError,
                passwordMatch = passwordMatch,
                lastNameError = lastNameError,
                emailError = emailError,
                userNameError = userNameError,
                firstNameError = firstNameError,
                countryError = countryError,
                stateError = stateError,
                cityError = cityError,
                interestError = interestError,
                tooYoung = tooYoung,
                dobError = dobError,
                firstNameState = firstNameState,
                lastNameState = lastNameState,
                userNameState = userNameState,
                passwordState = passwordState,
                confirmPasswordState = confirmPasswordState,
                emailState = emailState,
                stepState = stepState
            )){
            // Each field's text is taken at this moment, and the confirm value goes in the
            // parameter spelled passwordConfim. The country, state, city, interest and
            // date-of-birth flags only feed validation and are not sent. Both listeners chain on
            // register's returned value, and each click creates fresh handler instances.
            viewModel.register(
                username = userNameState.value.text,
                password = passwordState.value.text,
                confirmPassword = confirmPasswordState.value.text,
                email = emailState.value.text,
                firstName = firstNameState.value.text,
                lastName = lastNameState.value.text
            )
                .addOnSuccessListener(RegistrationSuccess(onLogin, userNameState))
                .addOnFailureListener(RegistrationFailureHandler(scope, processingState, context))
        }
    }
}
