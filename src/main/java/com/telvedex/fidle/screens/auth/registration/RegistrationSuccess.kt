/*
 * Success callback for registration that logs the entered user name and then hands control to the
 * login flow.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.telvedex.fidle.data.dataModels.User
import timber.log.Timber

/** Handles successful registration: logs the user name and continues to login (user object unused). */
internal class RegistrationSuccess(
    private val onLogin: () -> Unit,
    private val userNameState: MutableState<TextFieldValue>
) : (User) -> Unit {
    override fun invoke(user: User) {
        // The name is read from the form state when the callback fires, not when the button was
        // clicked.
        Timber.d("registerd ${userNameState.value.text}")
        onLogin()
    }
}
