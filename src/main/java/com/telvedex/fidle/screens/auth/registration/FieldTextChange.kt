/*
 * Routes a text-field change to one of six form states, chosen by the integer view code fixed when
 * the object is built.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class FieldTextChange (

    private val view: Int,
    private val firstNameDelegate: MutableState<TextFieldValue>,
    private val lastNameDelegate: MutableState<TextFieldValue>,
    private val emailDelegate: MutableState<TextFieldValue>,
    private val userNameDelegate: MutableState<TextFieldValue>,
    private val passwordDelegate: MutableState<TextFieldValue>,
    private val confirmPasswordDelegate: MutableState<TextFieldValue>

    ) :  Function1<TextFieldValue, Unit>{
    override fun invoke(value: TextFieldValue) {
        // For example, view 3 writes the email state, while any code outside 1 to 5, such as 0 or
        // 6, falls through to the confirm-password state.
        when(view) {
            1 -> firstNameDelegate.value = value
            2 -> lastNameDelegate.value = value
            3 -> emailDelegate.value = value
            4 -> userNameDelegate.value = value
            5 -> passwordDelegate.value = value
            else -> confirmPasswordDelegate.value = value
        }
    }
}
