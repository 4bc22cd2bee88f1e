/*
 * Click handler for the refer-a-friend entry that closes the scaffold's drawer and opens the
 * ReferFriend route.
 */
package com.telvedex.fidle.navigation

import androidx.compose.material.BottomSheetScaffoldState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReferFriendClick(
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
        navController.navigate("ReferFriend")
    }
}
