/*
 * Decides whether to draw the top navigation bar for the current back-stack entry. The bar appears
 * only when the entry's parent graph route is "default" or "NFT". Within those graphs, the search,
 * video-feed and reply routes get no top bar. The bar's action opens the bottom-sheet scaffold's
 * drawer in the given scope, because opening the drawer is a suspend call.
 */
package com.telvedex.fidle.navigation

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TopBarContent(
    private val backStackEntry: NavBackStackEntry?,
    private val navViewModel: NavViewModel,
    private val navController: NavHostController,
    private val token: State<String>,
    private val scope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(){
        // A null entry or destination gives a null route, which matches neither graph, so nothing
        // is drawn.
        val destination = backStackEntry?.destination?.parent?.route
        val defaultRoute = "default"
        if (destination == defaultRoute || destination == "NFT") {
            // Cases must match the registered route patterns exactly, placeholders included; any
            // other route shows the bar.
            when (backStackEntry?.destination?.route) {
                "search/{query}/{page}" -> {
                }
                "Video Feeds/{postId}" -> {
                }
                "reply/{post_id}" -> {
                }
                else -> TopNavBar(navViewModel, navController, token.value) {
                    scope.launch { bottomSheetScaffoldState.drawerState.open() }
                }
            }
        }
    }
}
