/*
 * Copies each new text field value, including its selection, into the shared search state.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SearchChangeHandler(
	private val search: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
	override fun invoke(it: TextFieldValue) {
		search.value = it
	}
}
