/*
 * Decides whether to draw the bottom navigation bar for the current back-stack entry. The bar
 * shows only inside the "default" or "profileDefault" parent graphs. It stays hidden on the reply,
 * plans, levels, profile-editing, menu and upgrade-confirmation routes. The bar's action sets the
 * shared popup flag to true so the caller can show its popup.
 */
package com.telvedex.fidle.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import timber.log.Timber

class BottomBarContent(
   private val backStackEntry: NavBackStackEntry?,
   private val navController: NavHostController,
   private val navViewModel: NavViewModel,
   private val token: State<String>,
   private val popupState: MutableState<Boolean>,
){

@Composable
operator fun invoke() {
    val destination = backStackEntry?.destination?.parent?.route
    // Runs on every recomposition, so each redraw logs the parent graph route, null included.
    Timber.d("destination $destination")
    val defaultRoute = "default"
    val ProfileDefaultRoute = "profileDefault"
    if (destination == defaultRoute || destination == ProfileDefaultRoute) {
        // Route strings must match exactly, including case and placeholders; an unmatched route
        // shows the bar.
        when (backStackEntry?.destination?.route) {
            "reply/{post_id}" -> {}
            "plans" -> {}
            "levels" -> {}
            "EdiT Profile" -> {}
            "Menu" -> {}
            "Confirm Upgrade/{page}" -> {}
            else -> BottomNav(navController, navViewModel, token.value){
                popupState.value = true
            }
        }
    }
}
}
