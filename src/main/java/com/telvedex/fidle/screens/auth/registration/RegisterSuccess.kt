/*
 * Registration success callback: logs the user name typed into the form, ignores the returned
 * User, and advances the shared step state to 1.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.telvedex.fidle.data.dataModels.User

import timber.log.Timber

class RegisterSuccess(
    private val userNameState: MutableState<TextFieldValue>,
    private val successStepState: MutableState<Int>
) : (User) -> Unit{
    override fun invoke(user: User) {
        Timber.d("registerd ${userNameState.value.text}")

        successStepState.value = 1
    }
}
