/*
 * Writes each new comment field value into the shared state, for use as a text field's change
 * callback.
 */
package com.telvedex.fidle.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class CommentTextChange(private val commentText: MutableState<TextFieldValue>) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) { commentText.value = it }
}
