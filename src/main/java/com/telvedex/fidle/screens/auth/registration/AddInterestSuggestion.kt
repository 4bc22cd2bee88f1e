/*
 * Builds a click handler for one suggested interest that appends it to selectedList as a new list.
 * The search text is left untouched, and nothing checks whether the interest is already present.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.Interest

class AddInterestSuggestion(
    private val interest: Interest,
    private val selectedList : MutableState<List<Interest>>
) : () -> Unit {
    override fun invoke() {
        selectedList.value = (selectedList.value + interest).toMutableList()
    }
}
