/*
 * Adapts a text field's change callback by storing each new value, including its cursor and
 * selection, in the shared search state.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SearchTextChange(
    val searchText: MutableState<TextFieldValue>
) {
    operator fun invoke(it: TextFieldValue) {
        searchText.value = it
    }

}
