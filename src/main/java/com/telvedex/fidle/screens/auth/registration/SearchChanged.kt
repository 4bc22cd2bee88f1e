/*
 * Wraps a search state as a text-field change callback that stores every new value exactly as
 * given.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class SearchChanged (
    private val search: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        search.value = it
    }
}
