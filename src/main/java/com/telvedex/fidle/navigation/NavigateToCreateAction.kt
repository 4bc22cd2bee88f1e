/*
 * Flips the popup flag, then navigates to the create route of the bottom navigation.
 */
package com.telvedex.fidle.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.telvedex.fidle.data.dataModels.BottomNavData

internal class NavigateToCreateAction(
    private val navController: NavHostController,
    private val popupState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        popupState.value = !popupState.value

        navController.navigate(BottomNavData.create.rout){
            // Pops back to home but keeps home itself, saving the state of the popped screens.
            // launchSingleTop avoids stacking a second create screen when it is already on top.
            popUpTo("home") {
                saveState = true
                inclusive = false
            }
            launchSingleTop = true
        }
    }
}
