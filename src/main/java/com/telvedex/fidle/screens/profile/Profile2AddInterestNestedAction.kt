/*
 * Used as a callback, adds the given interest to the end of the shared selection.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.Interest

private class Profile2AddInterestNestedAction(
    private val interest: Interest,
    private val selectedList: MutableState<List<Interest>>,
) : () -> Unit {
    override fun invoke() {
        // Each call stores a fresh copy with the interest appended, even if it is already present.
        val list = (selectedList.value + interest).toMutableList()

        selectedList.value = list
    }
}
