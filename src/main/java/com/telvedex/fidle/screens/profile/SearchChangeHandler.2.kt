/*
 * Forwards every edit of the search field into the shared search state.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class SearchChangeHandler(private val search: MutableState<TextFieldValue>): (TextFieldValue) -> Unit {
    /**
     * Text, selection and composition are replaced together by the incoming value.
     */
    override fun invoke(it: TextFieldValue) {
        search.value = it
    }
}
