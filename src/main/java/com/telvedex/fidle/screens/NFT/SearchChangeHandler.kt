/*
 * Text-change callback that writes each new search field value into shared state, so composables
 * reading it recompose.
 */
package com.telvedex.fidle.screens.NFT

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class SearchChangeHandler(private val searchDelegate: MutableState<TextFieldValue>) : (TextFieldValue) -> Unit  {

    override fun invoke(it: TextFieldValue) {
        searchDelegate.value = it
    }

}
