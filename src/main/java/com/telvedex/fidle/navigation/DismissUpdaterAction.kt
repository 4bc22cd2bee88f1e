/*
 * Sets the updater flag to false, so repeated calls keep it hidden instead of toggling it.
 */
package com.telvedex.fidle.navigation

import androidx.compose.runtime.MutableState

internal class DismissUpdaterAction(
    private val showUpdater: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showUpdater.value = false
    }
}
