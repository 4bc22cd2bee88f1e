/*
 * Change handler for a text field: each edited value replaces the search state, whose text
 * newPostFlowSearchLocations then reads.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class NewPostFlowSearchFieldChange(
    private val search2: MutableState<TextFieldValue>,
) : Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        search2.value = it
    }
}
