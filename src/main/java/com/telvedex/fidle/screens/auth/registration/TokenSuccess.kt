/*
 * Login success callback: it reads the auth token from the response JSON, stores it in the view
 * model, shows a Success toast and sets the step state to 2.
 */
package com.telvedex.fidle.screens.auth.registration

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.utils.toJson

import timber.log.Timber

class TokenSuccess(
    private val authViewModel: AuthViewModel,
    private val context: Context,
    private val userNameState: MutableState<TextFieldValue>,
    private val successStepState: MutableState<Int>
) : (String) -> Unit {
    override fun invoke(responseString: String) {
        Timber.d("signed in ${userNameState.value}")
        // The cast throws if auth_token is missing or not a string, and the token is not stored in
        // that case.
        val token = responseString.toJson()["auth_token"] as String
        authViewModel.setToken(token)

        Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show()

        successStepState.value = 2
    }
}
