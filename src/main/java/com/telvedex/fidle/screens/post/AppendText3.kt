/*
 * A callback that appends item to the post text state when invoked.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

private class AppendText3(
    val item: String,
    val postText: MutableState<TextFieldValue>
) : () -> Unit {
    /**
     * For example, "hi" plus "!" gives "hi!" and TextRange(3), a collapsed cursor after the last
     * character.
     */
    override fun invoke() {
        // Append the new text to the current text.
        val newText = postText.value.text + item

        // Update the text value in the mutable state, with the cursor at the end.
        postText.value = TextFieldValue(newText, TextRange(newText.length))
    }
}
