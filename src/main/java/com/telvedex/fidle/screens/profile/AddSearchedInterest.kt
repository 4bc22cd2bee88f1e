/*
 * Appends the typed search text to the selected interests as a new Interest.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.telvedex.fidle.data.dataModels.Interest

class AddSearchedInterest(
    private val selectedList: MutableState<MutableList<Interest>>,
    private val search: MutableState<TextFieldValue>
): ()-> Unit {
    override fun invoke() {
        // Assigns a new list so state readers see a change. Blank text and duplicates are not
        // filtered out.
        selectedList.value =
            (selectedList.value + Interest(title = search.value.text)).toMutableList()
        // Cleared only after the text has been read above; clearing first would add an empty
        // title.
        search.value = TextFieldValue("")
    }

}
