/*
 * Appends one already-known interest to the shared selected list.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.Interest

class AddPickedInterest(
    private val interest: Interest,
    private val selectedList: MutableState<MutableList<Interest>>
) : () -> Unit {

    override fun invoke() {
        // Copies into a new list rather than adding in place, so the state holds a fresh object.
        // No duplicate check exists, so picking the same interest twice adds it twice.
        selectedList.value =
            (selectedList.value + interest).toMutableList()

    }
}
