/*
 * Opens the go-live route by its string name and then flips the popup flag; unlike the other popup
 * actions, navigation comes before the toggle.
 */
package com.telvedex.fidle.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

internal class GoLiveAction(
    private val navController: NavHostController,
    private val popupState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("go_liveDefault")
        popupState.value = !popupState.value
    }
}
