/*
 * Click handler that appends its interest to the shared selection, assigning a new list so readers
 * of selectedList recompose.
 */
package com.telvedex.fidle.ui.promoteScreen

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.Interest

internal class AddInterestOnRowClick(
    private val interest: Interest,
    private val selectedList: MutableState<List<Interest>>
) : Function0<Unit> {
    override fun invoke() {
        selectedList.value = (selectedList.value + interest).toMutableList()
    }
}
