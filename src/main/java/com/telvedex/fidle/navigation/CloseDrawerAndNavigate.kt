/*
 * No-argument callback that closes the scaffold's navigation drawer and then navigates to the
 * marketplace route.
 */
package com.telvedex.fidle.navigation

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class CloseDrawerAndNavigate(
    private val scope: CoroutineScope,
    private val controller: NavHostController,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
    ) : Function0<Unit> {
    override fun invoke() {
        // The drawer's close animation runs in its own coroutine, so the navigate call below
        // starts without waiting for the drawer to finish closing.
        scope.launch {
            bottomSheetScaffoldState.drawerState.close()
        }
        controller.navigate("NFT Marketplace")
    }
}
