/*
 * Acts as a text-field change callback that writes each new value into the shared comment state.
 */
package com.telvedex.fidle.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class CommentTextChanged(private val commentText: MutableState<TextFieldValue>): Function1<TextFieldValue, Unit> {
    override operator fun invoke( value: TextFieldValue) {
        commentText.value = value
    }
}
