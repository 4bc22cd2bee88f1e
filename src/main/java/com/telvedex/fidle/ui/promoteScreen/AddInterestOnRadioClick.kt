/*
 * Radio-button click handler doing the same append as the row handler, so a tap on either selects
 * the interest.
 */
package com.telvedex.fidle.ui.promoteScreen

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.Interest

internal class AddInterestOnRadioClick(
    private val interest: Interest,
    private val selectedList: MutableState<List<Interest>>
) : Function0<Unit> {
    override fun invoke() {
        selectedList.value = (selectedList.value + interest).toMutableList()
    }
}
