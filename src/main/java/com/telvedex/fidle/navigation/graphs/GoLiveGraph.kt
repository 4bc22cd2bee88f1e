/*
 * Registers a nested graph routed as go_liveDefault whose only destination, also its start, shows
 * ComingSoon and leaves on its callback.
 */
package com.telvedex.fidle.navigation.graphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.go_live.ComingSoon
import com.telvedex.fidle.utils.Settings

fun NavGraphBuilder.goLiveGraph(
    navController: NavController,
    appSettings: Settings,
    navViewModel: NavViewModel,
) {
  navigation(
      startDestination = "goLive_coming_soon", route = "go_liveDefault") {
    composable("goLive_coming_soon") {
      // Navigating up returns to the screen that opened this graph.
      ComingSoon { navController.navigateUp() }
    }
  }
}
