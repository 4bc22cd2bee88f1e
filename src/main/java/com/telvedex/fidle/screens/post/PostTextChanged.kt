/*
 * Text field callback that stores the whole TextFieldValue, so text, cursor and selection are kept
 * together in state.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class PostTextChanged(
    private val postText: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(textFieldValueText: TextFieldValue) {
        postText.value = textFieldValueText
    }
}
