/*
 * When invoked as a no-argument callback, appends one interest to the shared selected list.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.Interest

private class Profile2AddInterestAction(
    private val interest: Interest,
    private val selectedList: MutableState<List<Interest>>,
) : () -> Unit {
    override fun invoke() {
        // Assigning a new, longer list makes the state report a change. Duplicates are not
        // checked.
        val list = (selectedList.value + interest).toMutableList()

        selectedList.value = list
    }
}
