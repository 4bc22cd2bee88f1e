/*
 * Adds an interest built from the current search text to the selection, then clears the search
 * field. Blank titles and titles already selected are added as they are.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.telvedex.fidle.data.dataModels.Interest

internal class AddCustomInterestAction(
	private val selectedList: MutableState<List<Interest>>,
	private val search: MutableState<TextFieldValue>
) : () -> Unit {

	override fun invoke() {
		selectedList.value = selectedList.value.plus(
			Interest(
				title = search.value.text
			)
		).toMutableList()
		search.value = TextFieldValue("")
	}

}
