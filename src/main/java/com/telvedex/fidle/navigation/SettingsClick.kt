/*
 * Click handler for the settings entry that closes the scaffold's drawer and opens the Settings
 * route.
 */
package com.telvedex.fidle.navigation

import androidx.compose.material.BottomSheetScaffoldState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingsClick(
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        // Closing suspends, so it is launched on the scope, and navigation below runs at once
        // without waiting for it.
        scope.launch {
            bottomSheetScaffoldState.drawerState.close()
        }
        navController.navigate("Settings")
    }
}
